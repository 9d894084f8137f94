/*
 * Shows a pageable, pull-to-refresh list of recommended users with follow buttons, acting as the
 * view side of RecommendUserContract2. onCreate registers with EventBus and sets up the list and
 * refresh layout, then creates the presenter and asks it for the first batch. The presenter
 * answers through the show, append and setHasMore callbacks. pageIndex is the shared paging
 * cursor: refresh, reload and login reset it to 1, setHasMore(true) advances it, and load-more
 * requests whatever value it holds. A single Loading overlay on mFlRoot, created when first
 * needed, carries the loading, empty and error states, and EventBus events keep follow states and
 * login changes in step.
 */
package com.ralvadex.news.activity;

import presenter2.RecommendUserContract2;
import presenter2.RecommendUserPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RecommendUserAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.FocusButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "news/recommendUser", desc = "推荐用户", module = "draronoApp")
public class RecommendUserActivity extends BPBaseActivity implements RecommendUserContract2.RecommendUserView2, Loading.OnReloadListener, RecommendUserAdapter.FollowListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    private RecommendUserAdapter adapter;
    private Loading loadingView;
    private LinearLayoutManager layoutManager;
    private RecommendUserContract2.RecommendUserPresenter presenter;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, reload and login, and is
     * raised by one in setHasMore(true). For example, after the first page arrives with more
     * available it becomes 2, so the next load-more asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * Opens this screen with no extras, because everything it shows comes from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_recommend_user);
        // Registration here is paired with unregister in onDestroy, so the two @Subscribe methods
        // only receive events while the activity exists.
        EventBus.getDefault().register(this);
        initViews();
        // Runs after initViews because the presenter's callbacks use the adapter and refresh
        // layout set up there.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The null check covers a destroy that happens before initPresenter ran.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    private void initViews() {
        titleStyle().defaultStyle().setTitle("推荐易车号");
        mSmartContainer.init();
        mSmartContainer.setOnRefreshLoadmoreListener(this);
        adapter = new RecommendUserAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        // Row taps and follow taps come back to onItemClick and onFollowClick.
        adapter.setFollowListener(this);
    }


    private void initPresenter() {
        presenter = new RecommendUserPresenter(this);
        presenter.loadRecommend();
    }

    @Override
    public void showLoading() {
        // The overlay is created on first use and shared with showNoData and showErrorState, which
        // create it the same way if it is still null.
        if (loadingView == null) {
            loadingView = Loading.create(this, mFlRoot);
            loadingView.setOnReloadListener(this);
        }
        loadingView.setStatus(Loading.Status.START);
    }

    protected void showContent() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    protected void hideLoadingView() {
        if (loadingView != null) {
            // Despite the method name, this shows the helper's error state on an existing overlay.
            // It is the fallback used when there is no adapter.
            LoadingStateHelper.showError(loadingView);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // The overlay's retry restarts from page 1 through loadUsers, not through loadRecommend,
        // which is used for the first load.
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadUsers(pageIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshFirstPage();
    }

    private void refreshFirstPage() {
        pageIndex = 1;
        if (presenter != null) {
            presenter.loadUsers(pageIndex);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests pageIndex as it stands, which already points past the last page received if
        // setHasMore(true) was called for it.
        if (presenter != null) {
            presenter.loadUsers(pageIndex);
        }
    }

    @Override
    public void reportUiTime(boolean isSuccess) {
        // Maps the presenter's outcome to the base class's API status for its UI timing report.
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showFirstPage(List<RecommendUserBean> users) {
        // Replaces the whole list without touching the overlay or the refresh spinners, unlike
        // showRefreshedList.
        adapter.setUsers(users);
    }

    @Override
    public void showRefreshedList(List<RecommendUserBean> users) {
        showContent();
        finishRefreshAndLoad();
        // The overlay and spinners are closed first, so the new list is visible as soon as it is
        // set.
        adapter.setUsers(users);
    }

    @Override
    public void appendList(List<RecommendUserBean> users) {
        finishRefreshAndLoad();
        // Adds to the end, keeping the rows already shown.
        adapter.addUsers(users);
    }

    @Override
    public void onItemClick(RecommendUserBean user) {
        if (user == null) return;
        NewsNavigator.openPersonalHomepage(this, 0, user.uid);
        NewsEventTracker.trackAvatarShow();
    }

    @Override
    public void onFollowClick(RecommendUserBean user, FocusButton button) {
        if (user == null) return;
        if (presenter != null) {
            presenter.toggleFollow(user, button);
            // Tracking fires when the request is handed to the presenter, before any result is
            // known.
            NewsEventTracker.trackFollow();
        }
    }

    @Override
    public void onFollowResult(FollowResultModel model, RecommendUserBean target, FocusButton button) {
        // Only an attentionType of 1 updates the bean, the button and the toast; other values
        // leave everything unchanged.
        if (model.attentionType == 1) {
            target.followtype = 1;
            ToastUtils.show("关注成功");
            button.setState(FocusButton.State.STATE_END_FOCUSED);
        }
    }

    @Override
    public void onFollowFailed(RecommendUserBean target, FocusButton button) {
        // Puts the button back to the not-followed state, whatever it showed before.
        button.setState(FocusButton.State.STATE_NON_FOCUS);
        ToastUtils.show("关注失败");
    }

    @Override
    public void showNoData() {
        finishRefreshAndLoad();
        // There are no further pages, so load-more is switched off without changing pageIndex.
        setHasMore(false);
        if (adapter != null) {
            // The empty overlay appears only when nothing is listed; an empty later page leaves
            // the existing rows visible.
            if (adapter.getItemCount() == 0) {
                if (loadingView == null) {
                    loadingView = Loading.create(this, mFlRoot);
                    loadingView.setOnReloadListener(this);
                }
                LoadingStateHelper.showEmpty(loadingView);
            }
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void showLoadFailed() {
        finishRefreshAndLoad();
        setHasMore(false);
        // As with showNoData, rows already shown stay, and only an empty list is covered by the
        // error overlay with its retry.
        showErrorState();
    }

    protected void showErrorState() {
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                if (loadingView == null) {
                    loadingView = Loading.create(this, mFlRoot);
                    loadingView.setOnReloadListener(this);
                }
                loadingView.setStatus(Loading.Status.ERROR);
            }
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // With more data the cursor moves to the next page and load-more is re-enabled. Without
        // more data the cursor stays and load-more is marked finished.
        if (hasMore) {
            pageIndex++;
            mSmartContainer.setLoadmoreFinished(false);
        } else {
            mSmartContainer.setLoadmoreFinished(true);
        }
    }

    protected void finishRefreshAndLoad() {
        // Both spinners are closed because the callers do not track whether a refresh or a
        // load-more is pending.
        if (mSmartContainer != null) {
            mSmartContainer.finishRefresh();
            mSmartContainer.finishLoadmore();
        }
    }

    @Override
    public boolean isActive() {
        // Reports false once finish() has been called, which lets onEventLogin skip work for a
        // closing screen.
        return !isFinishing();
    }


    /**
     * No thread mode is given, so EventBus runs this on the posting thread, which is its default.
     */
    @Subscribe
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        // Every row whose uid matches is updated, not just the first, because the loop does not
        // stop on a match.
        int targetUserId = event.userId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getUsers())) {
            List<RecommendUserBean> users = adapter.getUsers();
            int size = users.size();
            for (int i = 0; i < size; i++) {
                // RecommendUserBean is read through UserInfo here, so the uid compared is the one
                // it inherits.
                UserInfo userInfo = users.get(i);
                if (userInfo != null) {
                    if (userInfo.uid == targetUserId) {
                        adapter.updateFollowType(event.state, i);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(AppLoginEvent event) {
        // Only a successful login on a screen that is not finishing reloads page 1.
        if (event.result) {
            if (isActive()) {
                refreshFirstPage();
            }
        }
    }
}
