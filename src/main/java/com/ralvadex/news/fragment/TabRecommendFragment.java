/*
 * Runs the recommend feed on its own list, refresh layout and Loading page, which initViews sets
 * up with only load more enabled and with reloads routed back here. onFirstLoad creates the
 * RecommendNewsPresenter2, shows the loading page, loads the saved feed and then refreshes. The
 * presenter's callbacks replace the adapter rows, switch the loading page, set the count bar and
 * tell refreshCallback whether a refresh brought a list. The presenter writes page through setPage
 * and reads it through getPage; setLastTime stores lastTime.
 */
package com.ralvadex.news.fragment;

import presenter2.Consumer;
import presenter2.NewsFeedApi;
import presenter2.NewsPagingContract;
import presenter2.RecommendNewsPresenter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.view.ToastSpokesManView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * The recommend tab of the news index: the feed kept from the last visit, then the information
 * flow from RecommendNewsPresenter2, with a bar telling how many new articles a refresh brought.
 */
public class TabRecommendFragment extends BaseTabFragment implements NewsPagingContract.NewsPagingView,
        OnLoadmoreListener, Loading.OnReloadListener {

    FrameLayout mRootLayout;
    RecyclerView mRecyclerView;
    NewsRefreshLayout mRefreshLayout;
    ToastSpokesManView mRecommendCountTv;

    private TabCommonAdapter adapter;
    /**
     * Public and null until onFirstLoad runs, so every entry point that uses it checks it first.
     */
    public RecommendNewsPresenter2 presenter;
    private Loading loading;
    /**
     * Optional listener: setFinished calls it with true after appendList and with false after
     * showEmpty.
     */
    private Consumer<Boolean> refreshCallback;
    /**
     * Page index that starts at 1 and is kept for the presenter through setPage and getPage.
     */
    private int page = 1;
    private long lastTime;

    public static TabRecommendFragment newInstance() {
        return new TabRecommendFragment();
    }

    /**
     * Loads the feed afresh.
     */
    public void refreshFeed() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Told whether each refresh brought a list.
     */
    public void setRefreshCallback(Consumer<Boolean> refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_tab_recommend, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewInitialized();
    }

    @Override
    protected void initViews() {
        adapter = new TabCommonAdapter();
        adapter.setItemWidget(new NewsItemWidget(1104));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.initDefaultStyle();
        // Pulling down is turned off on this layout, so only its load more calls back here.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        loading = Loading.create(getContext(), mRootLayout);
        loading.setOnReloadListener(this);
    }

    @Override
    protected void onFirstLoad() {
        presenter = new RecommendNewsPresenter2(this, new NewsFeedApi(), getContext());
        PageStateHelper.showLoading(loading);
        // The saved feed is asked for before the refresh, so saved rows can show while the network
        // request runs.
        presenter.loadFromCache(false);
        presenter.refresh();
    }

    @Override
    protected void onReload() {
        // A reload triggers a refresh only over an empty list; rows already shown are kept.
        if (adapter.getItemCount() == 0 && presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void loadData() {
        // loadData only scrolls back to the top and sends no request.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadNextPage();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            PageStateHelper.showLoading(loading);
            presenter.refresh();
        }
    }

    /**
     * Every list callback comes through here: the loading page switches to content and the adapter
     * rows are replaced, not appended.
     */
    private void show(List<INewsData> list) {
        PageStateHelper.showContent(loading);
        adapter.replaceData(list);
    }

    @Override
    public void showMoreList(List<INewsData> list) {
        show(list);
    }

    @Override
    public void appendList(List<INewsData> data) {
        show(data);
        // appendList counts as a refresh that brought rows, so the callback gets true.
        setFinished(true);
    }

    @Override
    public void showList(List<INewsData> list) {
        // Load more ends even when the list is null; the rows already shown then stay.
        mRefreshLayout.finishLoadmore();
        if (list != null) {
            show(list);
        }
    }

    @Override
    public void showLoadMoreError() {
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void setFinished(boolean finished) {
        if (refreshCallback != null) {
            // An exception thrown by the callback is printed and swallowed, so the view update
            // still completes.
            try {
                refreshCallback.accept(finished);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showEmpty() {
        if (adapter.getItemCount() == 0) {
            // The error page appears only over an empty list, and the callback gets false in
            // either case.
            PageStateHelper.showLoadError(loading);
        }
        setFinished(false);
    }

    @Override
    public void hideEmpty() {
        PageStateHelper.showContent(loading);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // hasMore is inverted here: false marks load more as finished.
        mRefreshLayout.setLoadmoreFinished(!hasMore);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // Only the end of a refresh is acted on; true does nothing.
        if (!refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * "N new articles" over the list after a refresh; nothing for none.
     */
    @Override
    public void showCount(int count) {
        // A count of zero or less hides the bar. For example, 0 sets it GONE, while 5 shows the
        // formatted string with 5.
        if (count <= 0) {
            mRecommendCountTv.setVisibility(View.GONE);
            return;
        }
        mRecommendCountTv.setText(getString(R.string.news_screens_b_recommend_count, count));
        mRecommendCountTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLastTime(long time) {
        lastTime = time;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }
}
