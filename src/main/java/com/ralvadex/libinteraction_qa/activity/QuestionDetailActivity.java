/*
 * Builds the question screen around one items list that every QuestionDetailAdapter built here
 * shares, so presenter callbacks only change items and notify the adapter. onCreate sets up the
 * views, creates the presenter, hands it any question and answer passed in the intent, then calls
 * run2 for the server data. showQuestion rebuilds the adapter once it knows whether the viewer
 * asked the question. showAnswers replaces the list, and showAnswersWithHeader inserts one more
 * page. Each change writes into the single result Intent and calls setResult again, so the caller
 * sees every extra gathered during the visit.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.adapter.QuestionDetailAdapter;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.Question;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import presenter2.ModuleBridge;
import presenter2.QuestionDetailContract;
import presenter2.QuestionDetailPresenter;

/**
 * A question with its answers. A question handed in (with one of its answers) shows at once, and
 * the server's question and answers replace it. Its asker can pick the best answer or delete the
 * question; anyone can like an answer, load more answers or answer the question. What changed goes
 * back to the caller: questionDel, questionAddAnswer, questionEdit.
 */
@ActivityRouter(path = "interaction/questionDetail", desc = "问答问题详情", module = "draronoApp")
public class QuestionDetailActivity extends BaseInteractionActivity<QuestionDetailPresenter>
        implements QuestionDetailContract.QuestionDetailView, QuestionDetailAdapter.OnItemActionListener, Loading.OnReloadListener {
    public static final String KEY_QUESTION_ID = "questionId";
    public static final String KEY_FROM = "questionFrom";
    public static final String KEY_QUESTION = "keyPageFromQuestionDetailQuestion";
    public static final String KEY_ANSWER = "keyPageFromQuestionDetailAnswer";
    /**
     * A page with fewer answers than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 15;

    private String questionId;
    private int from;
    private Question question;
    /**
     * Stays empty until a title arrives, and is passed to the answer editor as it is.
     */
    private String questionTitle = "";
    private QuestionDetailAdapter adapter;
    /**
     * The same list object backs every adapter, so replacing the adapter in showQuestion keeps the
     * rows.
     */
    private final List<IBaseQuestionDetailBean> items = new ArrayList<>();
    private Loading loading;
    private TitleBar titleBar;
    private TextView answerButton;
    /**
     * Starts at 1 and is reset to 1 by showAnswers. Each appended page adds 1, and onMoreClick
     * asks for the page after it.
     */
    private int answerPage = 1;
    /**
     * Extras build up over the visit: a deletion, the number of added answers, and whether a best
     * answer was picked.
     */
    private final Intent result = new Intent();

    public static Intent createIntent(Activity activity, String questionId, int from, Question question, Answer answer) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra(KEY_QUESTION_ID, questionId);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_QUESTION, question);
        intent.putExtra(KEY_ANSWER, answer);
        return intent;
    }

    public static void start(Activity activity, String questionId, int from) {
        start(activity, questionId, from, null, null);
    }

    public static void start(Activity activity, String questionId, int from, Question question, Answer answer) {
        activity.startActivity(createIntent(activity, questionId, from, question, answer));
    }

    public static void startWithData(Activity activity, String questionId, int from, Question question, Answer answer) {
        start(activity, questionId, from, question, answer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_question_detail_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        questionId = intent.getStringExtra(KEY_QUESTION_ID);
        // Falls back to 0 when the caller gave no source. The value goes to each adapter and to
        // the answer detail screen.
        from = intent.getIntExtra(KEY_FROM, 0);
        titleBar = titleStyle().defaultStyle().setTitle("问答详情");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.interaction_qa_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both flags start false because it is not known yet whether the viewer asked the
        // question. showQuestion replaces this adapter.
        adapter = new QuestionDetailAdapter(this, items, false, false, from);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        loading = Loading.create(this, (FrameLayout) findViewById(R.id.qa_loading_container));
        loading.setOnReloadListener(this);
        answerButton = (TextView) findViewById(R.id.interaction_qa_bottom_btn);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveAnswerActivity.startForQuestion(QuestionDetailActivity.this, questionId, questionTitle);
            }
        });
        // The presenter must exist before the handed question is passed on and before run2 runs.
        initPresenter();
        Question handed = (Question) intent.getSerializableExtra(KEY_QUESTION);
        if (handed != null) {
            // The question passed in, with its answer, possibly null, goes to the presenter first
            // so the page has content before the server replies.
            presenter.onAnswerOperate(handed, (Answer) intent.getSerializableExtra(KEY_ANSWER));
        }
        presenter.run2();
    }

    @Override
    public void initPresenter() {
        presenter = new QuestionDetailPresenter(this, questionId);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void reload(Loading.Status status) {
        // A reload repeats the whole first load.
        presenter.run2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is SaveAnswerActivity's request code: a new answer reloads the question.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // Each returned answer adds one to the count, so two answers written during the visit
            // give the caller 2.
            result.putExtra("questionAddAnswer", result.getIntExtra("questionAddAnswer", 0) + 1);
            setResult(RESULT_OK, result);
            // Only the question is loaded again here; run2 is not called.
            presenter.loadQuestion(questionId);
        }
    }

    @Override
    public void showEmptyState() {
        // The START status is shown only while nothing is listed, so a later load does not cover
        // answers already on screen.
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void showQuestionTitle(String title) {
        questionTitle = title;
        titleBar.setTitle(title);
    }

    @Override
    public void showQuestion(Question question, User user, int answerCount, boolean hasBestAnswer, int status,
                             boolean signGood, boolean isAnswered, String title) {
        this.question = question;
        showQuestionTitle(title);
        // A null user means the viewer is not the asker.
        boolean asker = user != null && user.uid == ModuleBridge.getUserId();
        // The asker may pick the best answer until one is picked, and may not answer himself.
        adapter = new QuestionDetailAdapter(this, items, asker && !hasBestAnswer, false, from);
        adapter.setListener(this);
        ((RecyclerView) findViewById(R.id.interaction_qa_recyclerView)).setAdapter(adapter);
        answerButton.setVisibility(asker ? View.GONE : View.VISIBLE);
        if (asker) {
            titleBar.setRightText("删除").setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete action goes through followQuestion, and its success comes back
                    // through showToast.
                    presenter.followQuestion(questionId);
                }
            });
        }
    }

    @Override
    public void showAnswers(String from, List<IBaseQuestionDetailBean> dataList) {
        items.clear();
        items.addAll(dataList);
        // A full replacement starts paging again from the first page.
        answerPage = 1;
        adapter.notifyDataSetChanged();
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void appendAnswers(String from, List<IBaseQuestionDetailBean> dataList) {
        showAnswers(from, dataList);
    }

    @Override
    public void showAnswersWithHeader(String from, List<IBaseQuestionDetailBean> dataList, View header) {
        answerPage++;
        int more = adapter.findMoreIndex();
        // findMoreIndex is negative when there is no more row, and then the page is added at the
        // end. Example: 16 items with the more row at 15 and a page of 10 puts the answers at 15
        // to 24, and the more row moves to 25.
        items.addAll(more >= 0 ? more : items.size(), dataList);
        // A short page is the last one: its "more" row goes.
        if (dataList.size() < PAGE_SIZE && adapter.findMoreIndex() >= 0) {
            // The index is looked up again because the insert has moved the more row. In the
            // example, 10 is less than 15, so the row at 25 is removed.
            items.remove(adapter.findMoreIndex());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShareView(String answerId, View view) {
        if (view != null) {
            // This turns the more row back on after onMoreClick turned it off.
            view.setEnabled(true);
        }
    }

    @Override
    public void setAnswerCount(int answerCount) {
        // -1: the question could not be loaded.
        if (answerCount < 0 && items.isEmpty()) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    /**
     * The best answer was picked at this position.
     */
    @Override
    public void setFollowCount(int position) {
        // After a best answer is picked, no other answer can be picked.
        adapter.setReadOnly(true);
        adapter.notifyItemChanged(position, QuestionDetailAdapter.ADOPT_ANSWER_SUCCESS);
        result.putExtra("questionEdit", true);
        setResult(RESULT_OK, result);
    }

    /**
     * Picking the best answer at this position failed: the row shows its state again.
     */
    @Override
    public void setPraiseCount(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * The question was deleted.
     */
    @Override
    public void showToast(String message) {
        result.putExtra("questionDel", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCommentClick(int position, String answerId) {
        // Picking the best answer is sent with the row position. The result comes back as
        // setFollowCount on success or setPraiseCount on failure.
        presenter.praiseAnswer("setBestAnswer", answerId, 1, position);
    }

    @Override
    public void onAdoptClick(int position, String answerId, int ucomment, Answer answer) {
        // Opens the answer's detail screen with flag 0 and this screen's source value.
        RepleyQaDetailActivity.start(this, answerId, 0, from);
    }

    @Override
    public void onPraiseClick(int position, String targetId, String tagId) {
        // A like on an answer goes to the presenter's reportAnswer with the target and tag ids.
        presenter.reportAnswer(targetId, 1, tagId);
    }

    @Override
    public void onMoreClick(View view) {
        // The more row stays off until showShareView turns it back on, so repeated taps cannot ask
        // for the same page twice.
        view.setEnabled(false);
        presenter.showAnswerMenu(questionId, "loadMoreAnswer", answerPage + 1, view);
    }

    @Override
    public void onPhoneClick(String serialId, String subBrandId) {
        // Only the serial and sub-brand ids vary; the other slots are fixed.
        ModuleBridge.callPhone(this, serialId, "", 1, "", subBrandId, "", "", "wenda", "");
    }

    @Override
    public void onCarSerialClick(int position, String serialId, String serialName) {
        // A row with no serial id does not react to a tap.
        if (!StringUtils.isEmpty(serialId)) {
            ModuleBridge.openIntroduceActivityWithTag(this, serialId, serialName, "", "CarModel_Question");
        }
    }
}
