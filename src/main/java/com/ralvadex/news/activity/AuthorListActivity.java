/*
 * Shows a paged list of users in a pull-to-refresh RecyclerView, fetched through a
 * RecommendUserPresenter2 either by authorId (when from equals FROM_AUTHOR_ID) or by columnId.
 * onCreate sets the layout, registers with EventBus, caches page statistics, builds the views and
 * then creates the presenter and starts the first load. The presenter calls back through the view
 * interface to fill the adapter, end the refresh and load-more animations and switch the Loading
 * overlay between start, success, empty and error. The page and lastPage fields are shared by
 * refresh, load-more and loadData, and bus events update users' follow state or reload after
 * login.
 */
package com.ralvadex.news.activity;

import presenter2.RecommendUserContract;
import presenter2.RecommendUserPresenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.AuthorListAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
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
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorListActivity extends BaseNewsFragmentActivity
        implements RecommendUserContract.RecommendUserView2, Loading.OnReloadListener,
        AuthorListAdapter.ActionListener, OnRefreshLoadmoreListener {

    /**
     * Value of from that selects author mode in sendPageStatistics and loadData; any other value,
     * including the default 0, takes the columnId path.
     */
    public static final int FROM_AUTHOR_ID = 1;
    @IntentParam(name = "id")
    String authorId;
    @IntentParam(name = "columnId")
    String columnId;
    @BindView(2131493633)
    RecyclerView mRecycleView;
    @BindView(2131493138)
    FrameLayout mFlRoot;
    @BindView(2131493749)
    BPRefreshLayout mSmartContainer;
    @IntentParam(name = "from")
    int from;
    private RecommendUserContract.RecommendUserPresenter presenter;
    private AuthorListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page number sent with every load: initData and refreshData reset it to 1, and
     * onLoadmore increments it.
     */
    private int page;
    private Loading loading;
    /**
     * Set only by appendRecommendUsers; once true, onLoadmore finishes the animation without
     * requesting another page.
     */
    private boolean lastPage;

    /**
     * Sends no "from" extra, so from keeps its default 0 and loadData requests by columnId.
     */
    public static void startByColumnId(Context context, String columnId) {
        Intent intent = new Intent(context, AuthorListActivity.class);
        intent.putExtra("columnId", columnId);
        context.startActivity(intent);
    }

    /**
     * Passing FROM_AUTHOR_ID as from loads by id; any other from value loads by columnId, which
     * this starter leaves unset.
     */
    public static void startByAuthorId(Context context, String id, int from) {
        Intent intent = new Intent(context, AuthorListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_recommend_user);
        EventBus.getDefault().register(this);
        // sendPageStatistics reads from, so from must already hold its value when onCreate runs.
        sendPageStatistics();
        // initViews must run before initData, because the first load shows the overlay in mFlRoot
        // and its callbacks use the adapter.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so the bus stops delivering events to this
        // finishing activity.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.loadMore();
        }
        super.onDestroy();
    }

    private void initViews() {
        titleStyle().defaultStyle().setTitle("共创作者");
        mSmartContainer.init();
        mSmartContainer.setOnRefreshLoadmoreListener(this);
        adapter = new AuthorListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        adapter.setActionListener(this);
    }

    /**
     * The presenter is created here, so any loadData call made before this point returns without a
     * request.
     */
    private void initData() {
        page = 1;
        presenter = new RecommendUserPresenter2(this);
        showLoadingView();
        loadData();
    }

    /**
     * In author mode a page-title parameter is cached with Eventor before any view is built; other
     * modes cache nothing.
     */
    private void sendPageStatistics() {
        if (from == FROM_AUTHOR_ID) {
            HashMap<String, Object> extraParam = new HashMap<>();
            extraParam.put("ptitle", "jiemuzuozheye");
            Eventor.cachePageParams(extraParam);
        }
    }

    /**
     * Creates the overlay in mFlRoot on first use and reuses it afterwards; the reload listener
     * sends retries to reload.
     */
    protected void showLoadingView() {
        if (loading == null) {
            loading = Loading.create(this, mFlRoot);
            loading.setOnReloadListener(this);
        }
        loading.setStatus(Loading.Status.START);
    }

    protected void showLoadSuccess() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    protected void showErrorState() {
        if (loading != null) {
            LoadingStateHelper.showError(loading);
        }
    }

    /**
     * Retries the current page and does not reset it to 1.
     */
    @Override
    public void reload(Loading.Status status) {
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    private void refreshData() {
        page = 1;
        loadData();
    }

    /**
     * Requests the current page: in author mode it passes authorId to the presenter's unfollow,
     * otherwise it passes columnId to loadUsers.
     */
    private void loadData() {
        if (presenter == null) {
            return;
        }
        if (from == FROM_AUTHOR_ID) {
            presenter.unfollow(authorId, page);
        } else {
            presenter.loadUsers(columnId, page);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // after the last page, paging stops
        if (lastPage) {
            finishRefreshLoad();
            setLoadingMore(false);
            return;
        } else {
            // For example, after page 1 has loaded, a load-more raises page to 2 before loadData
            // runs.
            ++page;
        }
        loadData();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // true reports API_SUCCESS and false reports API_ERROR to the UI timing statistic; no
        // spinner is changed here.
        startStatisticUiTime(refreshing ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void appendRecommendUsers(List<RecommendUserBean> users, boolean lastPage) {
        // The flag is stored before the adapter is updated, so the next onLoadmore sees it.
        this.lastPage = lastPage;
        showLoadSuccess();
        adapter.setUsers(users);
    }

    @Override
    public void showRecommendUsers(List<RecommendUserBean> users) {
        finishRefreshLoad();
        adapter.addUsers(users);
    }

    @Override
    public void onUserClick(RecommendUserBean user, int pos) {
        if (user == null) {
            return;
        }
        // The click statistic uses a one-based position, so pos 0 is sent as 1.
        NewsNavigator.openPersonalHomepage(this, 0, user.uid);
        EventParamsBuilder.create()
                .setPfromId(user.uid)
                .setDtype("yichehao")
                .setCpos(pos + 1)
                .sendClick();
    }

    @Override
    public void onFocusClick(RecommendUserBean user, FocusButton focusBtn) {
        if (user == null) {
            return;
        }
        // The follow request and its click statistic are sent only once a presenter exists; the
        // outcome returns through onFollowResult or updateFocusButton.
        if (presenter != null) {
            presenter.follow(user, focusBtn);
            EventParamsBuilder.create()
                    .setCtitle("guanzhu")
                    .setPfromId(user.uid)
                    .sendClick();
        }
    }

    @Override
    public void onFollowResult(FollowResultModel res, RecommendUserBean user, FocusButton focusBtn) {
        // Only attentionType 1 marks the bean as followed and sets the button to focused; any
        // other result changes nothing and shows no toast.
        if (res.attentionType == 1) {
            //关注成功
            user.followtype = 1;
            ToastUtils.show("关注成功");
            focusBtn.setState(FocusButton.State.STATE_END_FOCUSED);
        }
    }

    @Override
    public void updateFocusButton(RecommendUserBean user, FocusButton focusBtn) {
        // Puts the button back to the non-focused state when following fails.
        focusBtn.setState(FocusButton.State.STATE_NON_FOCUS);
        ToastUtils.show("关注失败");
    }

    @Override
    public void showEmpty() {
        // Stops both animations and turns off load-more before deciding which overlay to show.
        finishRefreshLoad();
        setLoadingMore(false);
        if (adapter != null) {
            // The empty overlay appears only when the list holds no rows, so an empty later page
            // keeps the rows already shown.
            if (adapter.getItemCount() == 0) {
                if (loading == null) {
                    loading = Loading.create(this, mFlRoot);
                    loading.setOnReloadListener(this);
                }
                LoadingStateHelper.showEmpty(loading);
            }
        } else {
            showErrorState();
        }
    }

    @Override
    public void hideLoading() {
        finishRefreshLoad();
        setLoadingMore(false);
        // After stopping the animations and paging, the failure is shown through showLoadError.
        showLoadError();
    }

    protected void showLoadError() {
        if (adapter != null) {
            // The error overlay replaces the list only when it is empty; rows already shown stay
            // visible after a failed page.
            if (adapter.getItemCount() == 0) {
                if (loading == null) {
                    loading = Loading.create(this, mFlRoot);
                    loading.setOnReloadListener(this);
                }
                loading.setStatus(Loading.Status.ERROR);
            }
        } else {
            showErrorState();
        }
    }

    @Override
    public void setLoadingMore(boolean show) {
        // false marks load-more as finished on the refresh layout, and true clears that mark so
        // paging can resume.
        if (show) {
            mSmartContainer.setLoadmoreFinished(false);
        } else {
            mSmartContainer.setLoadmoreFinished(true);
        }
    }

    protected void finishRefreshLoad() {
        // Guarded against a null container; ends both the pull-to-refresh and the load-more
        // animations.
        if (mSmartContainer != null) {
            mSmartContainer.finishRefresh();
            mSmartContainer.finishLoadmore();
        }
    }

    @Override
    public boolean isActive() {
        // Lets the presenter check liveness: true until finish() has been called.
        return !isFinishing();
    }

    @Subscribe
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        int userId = event.userId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getUsers())) {
            List<RecommendUserBean> userInfoArrayList = adapter.getUsers();
            // Every index whose uid matches event.userId is updated, so a user listed more than
            // once changes at each position.
            for (int i = 0, size = userInfoArrayList.size(); i < size; i++) {
                UserInfo userInfo = userInfoArrayList.get(i);
                if (userInfo != null && userInfo.uid == userId) {
                    adapter.updateFollowType(event.state, i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(AppLoginEvent event) {
        // After a successful login the list reloads from page 1, but only while the activity is
        // not finishing.
        if (event.result) {
            if (isActive()) {
                refreshData();
            }
        }
    }

    @Override
    public boolean hasMore2() {
        // true when there is no adapter or it holds no users, false as soon as any user is listed.
        return adapter == null || CollectionUtils.isEmpty(adapter.getUsers());
    }

    @Override
    public void showLoading() {
        // Only ends the refresh and load-more animations; the full-screen overlay is handled by
        // showLoadingView.
        finishRefreshLoad();
    }
}
