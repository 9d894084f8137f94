/*
 * Shows one answer as a list of rows: a top row with the question, the answer text and the
 * answerer, one row per picture, and a footer row. load(id) sets the current answer id, clears
 * answerShown and asks ReplyDetailPresenter for the answer. Results come back through the
 * CacheView callbacks, keyed by a reason code. showAnswer rebuilds all rows and the ids of the
 * previous and next answers, so moving to a neighbour reuses this same screen. Following the
 * answerer sets isAttion to -1 before the request, to 100 on success and to 0 on failure.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailFooterBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailImageBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailTopBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.multi_adapter.InteractionQaDetailAdapter;
import com.ralvadex.libinteraction_qa.multi_adapter.QaFooterItemDelegate;
import com.ralvadex.libinteraction_qa.multi_adapter.QaTopItemDelegate;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import presenter2.CacheContract;
import presenter2.ModuleBridge;
import presenter2.ReplyDetailPresenter;

/**
 * One answer of a question: the question's title, the answerer (who can be followed), the answer
 * and its pictures. The previous and next answers of the question open in place.
 */
@ActivityRouter(path = "interaction/answerDetail", desc = "回答详情页", module = "draronoApp")
public class RepleyQaDetailActivity extends BaseInteractionActivity<ReplyDetailPresenter>
        implements CacheContract.CacheView, QaTopItemDelegate.QaTopActionListener, QaFooterItemDelegate.QaFooterActionListener, Loading.OnReloadListener {
    public static final String KEY_ANSWER_ID = "answerId";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_PAGE_FROM = "pagefrom";

    @BindView(R2.id.rl_footer)
    RelativeLayout mRlFooter;
    @BindView(R2.id.tv_pre)
    TextView tvPre;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    @BindView(R2.id.container)
    FrameLayout container;
    @BindView(R2.id.qa_loading_container)
    FrameLayout qaLoadingContainer;

    /**
     * This id changes whenever a neighbour is opened. reload and onActivityResult reuse it.
     */
    private String answerId;
    private int pageFrom;
    /**
     * Both neighbour ids come from the last answer shown. An empty id means there is no neighbour
     * on that side.
     */
    private String preAnswerId;
    private String nextAnswerId;
    private InteractionQaDetailAdapter adapter;
    private Loading loading;
    /**
     * Kept so that the follow callbacks can change the follow state of the row already shown.
     */
    private InteractionMutilRepleyDetailTopBean topBean;
    /**
     * Reason 1 can arrive twice, from the cache and then from the network. When the cached answer
     * is already up, a later failure leaves it on screen instead of showing the error page.
     */
    private boolean answerShown;

    public static void start(Activity activity, String answerId, int flag, int pageFrom) {
        Intent intent = new Intent(activity, RepleyQaDetailActivity.class);
        intent.putExtra(KEY_ANSWER_ID, answerId);
        intent.putExtra(KEY_FLAG, flag);
        intent.putExtra(KEY_PAGE_FROM, pageFrom);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_repley_qa_detail_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answerId = getIntent().getStringExtra(KEY_ANSWER_ID);
        pageFrom = getIntent().getIntExtra(KEY_PAGE_FROM, 0);
        titleStyle().defaultStyle().setTitle("回答详情");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InteractionQaDetailAdapter(this, this, this);
        recyclerView.setAdapter(adapter);
        // Index 0 puts the list first among the container's children, so it is drawn under any
        // views declared there.
        container.addView(recyclerView, 0);
        loading = Loading.create(this, qaLoadingContainer);
        loading.setOnReloadListener(this);
        initPresenter();
        load(answerId);
    }

    private void load(String id) {
        answerId = id;
        // The flag is cleared before each load so that an error for the new id can show the error
        // page.
        answerShown = false;
        loading.setStatus(Loading.Status.START);
        // The 1 matches reason 1 in showCachedResult, which receives the answer.
        presenter.loadCache(answerId, 1);
    }

    @Override
    public void initPresenter() {
        presenter = new ReplyDetailPresenter(this, this);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void reload(Loading.Status status) {
        load(answerId);
    }

    public void onViewClicked(View view) {
        // A tap on a side with no neighbour does nothing.
        if (view.getId() == R.id.tv_pre && !StringUtils.isEmpty(preAnswerId)) {
            load(preAnswerId);
        } else if (view.getId() == R.id.tv_next && !StringUtils.isEmpty(nextAnswerId)) {
            load(nextAnswerId);
        }
    }

    /**
     * reason 1: the answer (from the cache first, then the network); 2: the answer was deleted;
     * 3: the answerer is followed.
     */
    @Override
    public void showCachedResult(Object data, int loadMoreReason, int loadMoreStatus, ResultFrom from) {
        if (loadMoreReason == 1 && data instanceof InteractionRepleyDetailBean) {
            showAnswer((InteractionRepleyDetailBean) data);
        } else if (loadMoreReason == 2) {
            // A deleted answer closes the screen with RESULT_OK and no data.
            setResult(RESULT_OK);
            finish();
        } else if (loadMoreReason == 3 && topBean != null) {
            topBean.isAttion = 100;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCacheEmpty(int loadMoreReason) {
        loading.setStatus(Loading.Status.EMPTY);
    }

    /**
     * 11: following failed; any other reason: the answer could not be loaded.
     */
    @Override
    public void showCacheError(int loadMoreReason) {
        if (loadMoreReason == 11) {
            if (topBean != null) {
                // Undoes the -1 set in onFollowClicked.
                topBean.isAttion = 0;
                adapter.notifyDataSetChanged();
            }
            ToastUtils.show("关注失败");
        } else if (!answerShown) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    private void showAnswer(InteractionRepleyDetailBean bean) {
        // If any of the four required parts is missing, the screen shows the empty state instead
        // of a partial answer.
        if (bean.question == null || bean.question.info == null || bean.answer == null || bean.answer.info == null) {
            loading.setStatus(Loading.Status.EMPTY);
            return;
        }
        List<IBaseBean> items = new ArrayList<>();
        topBean = new InteractionMutilRepleyDetailTopBean();
        topBean.type_id = 1701;
        topBean.question = bean.question;
        topBean.answer = bean.answer;
        topBean.pagefrom = pageFrom;
        topBean.qustionid = bean.question.info.questionId;
        // The title and, below, the content are passed through CipherHelper.decryptWithKeyOne
        // before they are shown.
        topBean.topName = CipherHelper.decryptWithKeyOne(bean.question.info.title);
        topBean.hasBestAnswer = bean.question.info.hasBestAnswer;
        topBean.anserCount = bean.question.info.answersCount;
        topBean.content = CipherHelper.decryptWithKeyOne(bean.answer.info.content);
        topBean.time = bean.answer.info.createTime;
        topBean.signGod = bean.answer.info.signGood;
        topBean.veryfyStatus = bean.answer.info.veryfyStatus;
        topBean.veryfyMessage = bean.answer.info.veryfyMessage;
        User user = bean.answer.user;
        topBean.user = user;
        // With no user, the answerer fields stay at their defaults.
        if (user != null) {
            topBean.userid = user.uid;
            topBean.userName = user.showname;
            topBean.userImage = user.avatarpath;
            // The car name is set only when every link in the chain is present.
            if (user.roles != null && user.roles.caridentification != null && user.roles.caridentification.defaultcar != null) {
                topBean.carname = user.roles.caridentification.defaultcar.serialname;
            }
        }
        items.add(topBean);
        List<QaPhoto> photos = bean.answer.photos;
        if (photos != null) {
            // One list of all paths is shared by every picture row, and each row keeps its own
            // index into it in picPos.
            ArrayList<String> paths = new ArrayList<>();
            for (QaPhoto photo : photos) {
                paths.add(photo.path);
            }
            for (int i = 0; i < photos.size(); i++) {
                InteractionMutilRepleyDetailImageBean image = new InteractionMutilRepleyDetailImageBean();
                image.type_id = 1702;
                image.pic = photos.get(i).path;
                image.picPos = i;
                image.wight = photos.get(i).width;
                image.hight = photos.get(i).height;
                image.bigPicList = paths;
                items.add(image);
            }
        }
        InteractionMutilRepleyDetailFooterBean footer = new InteractionMutilRepleyDetailFooterBean();
        footer.type_id = 1703;
        footer.type = 2;
        // The footer carries the question's title and id for replying, and the answer id for
        // editing.
        footer.qustiontitle = topBean.topName;
        footer.qusitonid = topBean.qustionid;
        footer.answerId = bean.answer.info.answerId;
        footer.isBestAnswer = bean.answer.info.isBestAnswer;
        footer.signGood = bean.answer.info.signGood;
        items.add(footer);
        // The rows of the previous answer are cleared first, so moving to a neighbour does not
        // stack two answers.
        adapter.clearData();
        adapter.addAll(items);
        preAnswerId = bean.answer.info.preAnswerId;
        nextAnswerId = bean.answer.info.nextAnswerId;
        tvPre.setEnabled(!StringUtils.isEmpty(preAnswerId));
        tvNext.setEnabled(!StringUtils.isEmpty(nextAnswerId));
        // The bar is hidden only when neither neighbour exists.
        mRlFooter.setVisibility(tvPre.isEnabled() || tvNext.isEnabled() ? View.VISIBLE : View.GONE);
        // The flag is set only after the rows are in place.
        answerShown = true;
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void onFollowClicked(InteractionMutilRepleyDetailTopBean bean) {
        // -1 shows the row as pending until the presenter reports the follow result.
        bean.isAttion = -1;
        adapter.notifyDataSetChanged();
        presenter.followUser(bean.userid);
    }

    @Override
    public void onUserClicked(int userId) {
        ModuleBridge.openPersonalHomepage(this, 1, userId);
    }

    @Override
    public void onEditClicked(InteractionMutilRepleyDetailFooterBean bean) {
        SaveAnswerActivity.startForAnswer(this, bean.answerId);
    }

    @Override
    public void onReplyClicked(InteractionMutilRepleyDetailFooterBean bean) {
        SaveAnswerActivity.startForQuestion(this, bean.qusitonid, bean.qustiontitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // After the answer editor returns OK, the same answer is loaded again so the edit or
            // the new reply shows up.
            load(answerId);
        }
    }
}
