/*
 * Shows a media feed through a LiveListContract presenter that is created on the first load. The
 * loading view goes up, the presenter loads its saved data, and showCache, showList and updateList
 * each replace the adapter rows. A pull down loads the feed with 1; a reload first resets the
 * presenter's first-load state and then does the same; the list end asks for more with 2.
 * setLoadSuccess ends refreshing and records the UI timing result.
 */
package com.ralvadex.news.fragment;

import presenter2.LiveListContract;
import presenter2.NewsFeedPresenter;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The drarono (易车号) tab of the news index: the media's flow kept from the last visit, then the
 * network's, from NewsFeedPresenter.
 */
public class TabDraroNoFragment extends TabCommonFragment implements LiveListContract.LiveListView {

    private LiveListContract.LiveListPresenter mediaPresenter;

    public static TabDraroNoFragment newInstance() {
        return new TabDraroNoFragment();
    }

    @Override
    protected void loadInitialData() {
        if (mediaPresenter == null) {
            mediaPresenter = new NewsFeedPresenter(this);
        }
        showLoading();
        mediaPresenter.loadCache();
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPresenter != null) {
            // The presenter is released along with the view but kept in the field; loadInitialData
            // only builds a new one while the field is null.
            mediaPresenter.release();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (mediaPresenter != null) {
            mediaPresenter.loadMore(2);
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        // hasMore returns isAdded, so once the fragment is detached nothing is requested.
        if (mediaPresenter != null && hasMore()) {
            mediaPresenter.loadFeed(1);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (mediaPresenter != null && hasMore()) {
            super.reload(status);
            // resetFirstLoad comes before loadFeed(1) here; a plain pull down skips the reset.
            mediaPresenter.resetFirstLoad();
            mediaPresenter.loadFeed(1);
        }
    }

    @Override
    public void showCache(List<INewsData> data) {
        // Saved rows replace the list without ending the loading view; showList or hideLoading
        // ends it later.
        adapter.replaceData(data);
    }

    @Override
    public void showList(List<INewsData> data) {
        finishLoading();
        stopRefreshing();
        adapter.replaceData(data);
    }

    @Override
    public void updateList(List<INewsData> data) {
        adapter.replaceData(data);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    @Override
    public void setLoadSuccess(boolean success) {
        stopRefreshing();
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public void showEmpty() {
        stopRefreshing();
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        }
    }

    @Override
    public void showError() {
        // An error is handled like an empty result: refreshing stops, and the loading view goes
        // away only when no row is shown.
        showEmpty();
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }
}
