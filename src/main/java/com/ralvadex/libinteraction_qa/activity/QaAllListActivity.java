/*
 * Shows the question-and-answer list page. It has a header with the user's avatar, a VIP badge and
 * a "my questions" card, a pull-to-refresh list and an ask button. onCreate creates the presenter
 * first, then the views and click listeners, then calls run2 on the presenter. The presenter
 * reports back through the SummaryHeadView callbacks, which set the refresh layout's finish states
 * and the Loading overlay. Pull-to-refresh and reload call refresh then loadMore, while pulling up
 * calls detach. Each appended page is filtered by questionId against the rows already shown, so a
 * question appears once.
 */
package com.ralvadex.libinteraction_qa.activity;

import presenter2.ModuleBridge;
import presenter2.QaAllListPresenter;
import presenter2.SummaryHeadContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionQaEventTracker;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

/**
 * 问答列表
 */
@ActivityRouter(value = "interaction/questionAnwserList", desc = "问答列表页", groups = "draronoApp")
public class QaAllListActivity extends BaseInteractionActivity<QaAllListPresenter> implements SummaryHeadContract.SummaryHeadView, View.OnClickListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.refreshLayout)
    BPRefreshLayout refreshLayout;

    @BindView(R2.id.rc_qa_list)
    RecyclerView rvQaList;

    @BindView(R2.id.ll_my_ask_card)
    RelativeLayout llMyAskCard;

    @BindView(R2.id.iv_ask_question)
    ImageView ivAskQuestion;

    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * Overlay over llContent that shows success, empty or error states. It is created in
     * initViews, so each callback checks it for null first.
     */
    private Loading loading;

    /**
     * Starts the page with a bare intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QaAllListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R2.id.interaction_qa_my_header_icon_iv)
    ImageView ivAvatarSign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before run2 below and before any refresh, reload or click
        // callback reaches it.
        initPresenter();
        initViews();
        bindClickListeners();

        presenter.run2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_all_list_layout;
    }

    private void bindClickListeners(){
        llMyAskCard.setOnClickListener(this);
        ivAskQuestion.setOnClickListener(this);
    }

    private QAListAdapter adapter;
    private void initViews(){
        // The avatar is loaded only when an account service is registered, but the badge below is
        // set either way.
        if(ServiceLocator.getUserAccountService() != null) {
            ImageLoaderFacade.load(ModuleBridge.getUserAvatar()).circleCrop(true).into(ivAvatar);
        }
        // Each of the three VIP levels maps to one badge drawable. Any other value, including
        // null, hides the badge.
        UserAccountService.BigVip bigV = ModuleBridge.getBigV();
        if (bigV == UserAccountService.BigVip.AUTHOR) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
        } else if (bigV == UserAccountService.BigVip.BLUE) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
        } else if (bigV == UserAccountService.BigVip.GOLD) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
        } else {
            ivAvatarSign.setVisibility(View.GONE);
        }

        loading = Loading.create(this, llContent);

        loading.setOnReloadListener(this);

        titleStyle().defaultStyle().setTitle("问答");

        refreshLayout.init();
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Load-more starts enabled, and setHasMore later switches it according to the presenter's
        // paging.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        rvQaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QAListAdapter();
        adapter.setListType(1);
        rvQaList.setAdapter(adapter);
    }


    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void initPresenter() {
        presenter = new QaAllListPresenter(this);
    }

    @Override
    public void showList(List<SummaryQA> list) {
        // Replaces all rows. The adapter is null only before initViews has run.
        if(adapter != null){
            adapter.setData(list);
        }
    }

    @Override
    public void appendList(List<SummaryQA> list) {
        if(adapter != null){
            // Removes incoming items whose questionId is already shown, mutating list in place,
            // before appending the rest.
            removeAnsweredItems(adapter.getData(), list);
            adapter.addData(list);
        }
    }

    @Override
    public void showEmpty() {
        if (refreshLayout == null) {
            return;
        }
        // Ends load-more with no delay, as a success with no more data, so the footer shows its
        // end state.
        refreshLayout.finishLoadmore(0, true, true);
    }

    @Override
    public void showError() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void hideLoading() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideRefresh() {
        if (refreshLayout == null) {
            return;
        }
        // Clears an earlier no-more-data state so that loading more can work again.
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableLoadmore(hasMore);
    }

    @Override
    public void showHead(QASummaryHeadResp data) {
        if(data == null){
            return;
        }

        // The "my questions" card shows only when the response has hasQA set. A null response
        // leaves the card as it was.
        if(data.hasQA){
            llMyAskCard.setVisibility(View.VISIBLE);
        }else{
            llMyAskCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshEnd() {
        if (loading == null) {
            return;
        }
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void showLoadMoreError() {
        if (loading == null) {
            return;
        }
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void showLoadMoreEnd() {
        if (loading == null) {
            return;
        }
        // Besides marking success, this asks the presenter for cached data with a size of 20 at
        // its current page index. The fourth argument is false here and true in showTopHeader.
        loading.setStatus(Loading.Status.SUCCESS);
        if (presenter != null) {
            presenter.queryCache(false, 20, presenter.getPageIndex(), false, null);
        }
    }

    @Override
    public void showNoMore() {
        if (loading == null) {
            return;
        }
        loading.setStatus(Loading.Status.EMPTY);
    }

    @Override
    public void showListError() {
        if (loading == null) {
            return;
        }
        if(adapter == null){
            return;
        }
        // The error overlay replaces the list only when no rows are shown. With rows already
        // loaded, the error is not shown and the existing content stays.
        if (adapter.getItemCount() <= 0) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void showTopHeader() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore();
        // Same cached query of 20 as showLoadMoreEnd, but with the fourth argument true. The
        // presenter is used here without a null check.
        presenter.queryCache(false, 20, presenter.getPageIndex(), true, null);
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Pulling up for more calls detach, not loadMore. The refresh, reload and new-question
            // paths are the ones that call loadMore.
            presenter.detach();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // The presenter is reset first and then loads, in that order. reload uses the same
            // pair.
            presenter.refresh();
            presenter.loadMore();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id, matching the two views registered in bindClickListeners.
        if(id == R.id.ll_my_ask_card){
            if (ServiceLocator.getPersonalCenterService() != null) {
                // Opens the user's personal homepage, passing the constant 2, only when a
                // personal-center service is registered.
                ModuleBridge.openPersonalHomepage(this, 2, ModuleBridge.getUserId());
            }
        }else if(id == R.id.iv_ask_question){
            // Tracking fires before the login checks, so every tap is counted even when nothing
            // opens afterwards.
            InteractionQaEventTracker.trackAskPublish();

            // Without a login service, the tap opens nothing.
            if (ServiceLocator.getLoginService() != null) {

                if (!ModuleBridge.isLoggedIn()) {

                    // When not logged in, this shows the login dialog and opens the editor only
                    // when the dialog's observable emits. A null observable ends the tap.
                    Observable<Intent> observable = ModuleBridge.showLoginDialogForResult(this);
                    if (observable == null) {
                        return;
                    }

                    observable.subscribe(new Observer<Intent>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void onNext(Intent it) {
                            openSaveQuestion();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    // Stops the logged-out path from also reaching the direct open below.
                    return;
                }

                //登录状态直接跳转
                openSaveQuestion();
            }
        }
    }

    private void openSaveQuestion() {
        Intent intent = new Intent(QaAllListActivity.this, SaveQuestionActivity.class);
        intent.putExtra("questionId", 0);

        // The editor's result arrives through this observable, and each emitted result calls
        // presenter.loadMore. A null observable means no follow-up load.
        Observable<Intent> res = ActivityResultHelper.startForResult(this, intent);
        if (res != null) {
            res.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                public void onNext(Intent it) {

                    presenter.loadMore();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            presenter.refresh();
            presenter.loadMore();
        }
    }

    /**
     * For each incoming feed item, scans data for a SummaryQA with the same questionId and removes
     * the feed item on the first match. Items in data that are not SummaryQA are skipped. For
     * example, if data holds A and B and feeds holds A and C, feeds becomes C. Any exception, such
     * as a null question, info or id, is printed and ends the scan: items removed so far stay
     * removed and the rest are kept.
     */
    public static void removeAnsweredItems(List<IQaSummaryItem> data, List<SummaryQA> feeds) {
        try {
            Iterator<SummaryQA> feedsIterator = feeds.iterator();
            while (feedsIterator.hasNext()) {
                SummaryQA item = feedsIterator.next();
                String questionId = item.question.info.questionId;

                for (IQaSummaryItem dataItem : data) {
                    if (!(dataItem instanceof SummaryQA)) continue;

                    SummaryQA qa = ((SummaryQA) dataItem);

                    if (questionId.equals(qa.question.info.questionId)) {
                        feedsIterator.remove();
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
