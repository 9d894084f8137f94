/*
 * Business tab of the news index, driven by TabBusinessPresenterImpl. loadInitialData creates the
 * presenter once, shows loading, and asks for cached items and then fresh data; the presenter
 * answers through the View2 callbacks, which replace, append or mark the end of the list.
 * pageNumber goes back to 1 before each full load. hasMore here reports isAdded, so pull refresh
 * and reload start a request only while the fragment is attached.
 */
package com.ralvadex.news.fragment;

import presenter2.TabBusinessContract;
import presenter2.TabBusinessPresenterImpl;

import android.view.View;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The business tab of the news index, from TabBusinessPresenterImpl.
 */
public class TabBusinessFragment extends TabCommonFragment implements TabBusinessContract.View2 {

    private TabBusinessContract.Presenter businessPresenter;

    public static TabBusinessFragment newInstance() {
        return new TabBusinessFragment();
    }

    @Override
    protected void loadInitialData() {
        pageNumber = 1;
        // The presenter is created once and reused by later loads.
        if (businessPresenter == null) {
            businessPresenter = new TabBusinessPresenterImpl(this);
        }
        showLoading();
        // The cache is requested before the network, so cached items arriving through
        // showCacheItems can fill the list until showItems replaces them.
        businessPresenter.loadCache();
        businessPresenter.loadData("3");
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Outstanding requests are cancelled after the base class has torn down the view.
        if (businessPresenter != null) {
            businessPresenter.cancelRequests();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (businessPresenter != null) {
            businessPresenter.loadNews();
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        // The base refresh always runs; a new request starts only while the fragment is attached.
        if (businessPresenter != null && hasMore()) {
            pageNumber = 1;
            businessPresenter.loadData("1");
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (businessPresenter != null && hasMore()) {
            super.reload(status);
            pageNumber = 1;
            businessPresenter.loadData("3");
        }
    }

    @Override
    public void showCacheItems(List<INewsData> items) {
        // Cached items replace the list without stopping loading or refreshing, unlike showItems.
        adapter.replaceData(items);
    }

    @Override
    public void showItems(List<INewsData> items) {
        finishLoading();
        stopRefreshing();
        adapter.replaceData(items);
    }

    @Override
    public void showNewsItems(List<INewsData> items) {
        adapter.addNewsList(items);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    @Override
    public void setListVisible(boolean visible) {
        mRecycleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showContent() {
        finishLoading();
    }

    @Override
    public void showEmpty() {
        stopRefreshing();
        // The loading view is hidden only while the list holds nothing; existing rows stay as they
        // are.
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        }
    }

    @Override
    public void showError() {
        stopRefreshing();
        // An error also passes false to finishLoadMore, ending load-more.
        finishLoadMore(false);
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        }
    }

    @Override
    public int getPageIndex() {
        return pageNumber;
    }

    @Override
    public boolean hasMore() {
        // Reports whether the fragment is attached; pull refresh and reload use this as their
        // guard.
        return isAdded();
    }
}
