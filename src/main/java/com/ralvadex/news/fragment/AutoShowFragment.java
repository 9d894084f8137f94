/*
 * Fills the auto-show tab from AutoShowPresenter, which is created on the first loadInitialData.
 * Pull refresh, load more and reload all go to that presenter. It answers through the NewsListView
 * callbacks, which put data in the adapter and stop the refresh or load-more indicators. A refresh
 * or reload reaches the presenter only while hasMore holds, which here means the fragment is
 * attached.
 */
package com.ralvadex.news.fragment;

import presenter2.AutoShowPresenter;
import presenter2.AutoShowRepository;
import presenter2.NewsListContract;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The auto-show tab of the news index: the show's focus pictures and news, from
 * AutoShowPresenter.
 */
public class AutoShowFragment extends TabCommonFragment implements NewsListContract.NewsListView {

    private NewsListContract.NewsListPresenter autoShowPresenter;

    public static AutoShowFragment newInstance() {
        return new AutoShowFragment();
    }

    @Override
    protected void loadInitialData() {
        // Built only once, so repeated initial loads reuse the same presenter and its state.
        if (autoShowPresenter == null) {
            autoShowPresenter = new AutoShowPresenter(this, new AutoShowRepository());
        }
        showLoading();
        autoShowPresenter.loadNews();
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (autoShowPresenter != null) {
            autoShowPresenter.loadMoreNews();
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        // The base handling runs even when the presenter is missing or the fragment is detached;
        // only the presenter refresh is gated.
        super.onPullRefresh(refreshLayout, source);
        if (autoShowPresenter != null && hasMore()) {
            autoShowPresenter.refresh();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // A detached fragment, or one with no presenter yet, ignores the reload entirely, base
        // handling included.
        if (autoShowPresenter != null && hasMore()) {
            super.reload(status);
            autoShowPresenter.refresh();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public void showNews(List<INewsData> data) {
        finishLoading();
        adapter.replaceData(data);
    }

    @Override
    public void appendNews(List<INewsData> data) {
        adapter.replaceData(data);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        stopRefreshing();
    }

    @Override
    public void setLoadingMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    @Override
    public void showEmpty() {
        stopRefreshing();
    }

    @Override
    public void showError() {
        stopRefreshing();
        // With nothing shown yet the loading view is hidden; with items already on screen they
        // stay and loading just finishes.
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        } else {
            finishLoading();
        }
    }

    @Override
    public void showRefreshDone() {
        stopRefreshing();
    }

    @Override
    public void showLoadMoreDone() {
        finishLoadMore(true);
    }

    @Override
    public void showFooter() {
        finishLoadMore(true);
    }

    /**
     * Overrides the default that maps to isActive: the answer is whether the fragment is attached
     * to an activity, and the refresh and reload paths above use it as their guard.
     */
    @Override
    public boolean hasMore() {
        return isAdded();
    }
}
