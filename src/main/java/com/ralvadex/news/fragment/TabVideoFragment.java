/*
 * Shows the video list through a NewsShareContract presenter that is made on the first load, with
 * the page set to 1. Rows are added with addItems rather than replaced. showCachedData adds the
 * saved rows with the index pager off and a doubled page step. showData adds network rows, resets
 * the step, turns the pager back on and reports visible items after 500 ms. A pull down or a
 * reload resets the page to 1 and sends "1" through loadMore, and the list end calls loadCache.
 * Scrolling plays the visible video while the screen is in portrait and the fragment is attached.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsShareContract;
import presenter2.VideoNewsPresenter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The video tab of the news index: the videos kept from the last visit first, then pages from
 * VideoNewsPresenter; the visible video plays in the list.
 */
public class TabVideoFragment extends TabCommonFragment implements NewsShareContract.NewsShareView {

    private NewsShareContract.NewsSharePresenter videoPresenter;

    public static TabVideoFragment newInstance() {
        return new TabVideoFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // autoPlayVideo runs only when the tab stops being visible to the user.
        if (!isVisibleToUser) {
            autoPlayVideo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoPresenter != null) {
            // The presenter's onDestroy runs after the base view teardown; the field still holds
            // the instance afterwards.
            videoPresenter.onDestroy();
        }
    }

    @Override
    protected void loadInitialData() {
        // The page number is reset before the presenter's first request.
        pageNumber = 1;
        if (videoPresenter == null) {
            videoPresenter = new VideoNewsPresenter(this);
        }
        videoPresenter.loadData();
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget(1006);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The next page is asked for with action "2" at the list's length.
        if (videoPresenter != null) {
            videoPresenter.loadCache();
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        // The page goes back to 1 even when no request follows because the fragment is detached.
        pageNumber = 1;
        // Action "1": the list pulled down.
        if (videoPresenter != null && hasMore()) {
            videoPresenter.loadMore("1");
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // As with a pull down, the page resets before the attached check.
        pageNumber = 1;
        if (videoPresenter != null && hasMore()) {
            super.reload(status);
            videoPresenter.loadMore("1");
        }
    }

    @Override
    public void reportLoadResult(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showData(List<INewsData> list) {
        finishLoading();
        resetPageStep();
        enableIndexPager();
        stopRefreshing();
        // Rows are added to what the adapter already holds instead of replacing it.
        adapter.addItems(list);
        showEmptyLoading();
        listOffset = NewsTools.processInfoFlowEventPosition(list);
        dispatchPosition(listOffset);
        // updateCount gets only this batch's size, not the adapter total.
        updateCount(list.size());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems();
            }
        }, 500);
    }

    @Override
    public void appendData(List<INewsData> list) {
        stopRefreshing();
        adapter.addItems(list);
    }

    @Override
    public void showCachedData(List<INewsData> list) {
        finishLoading();
        disableIndexPager();
        adapter.addItems(list);
        // Saved rows leave a doubled page step, which showData later resets through resetPageStep.
        setPageStepDouble();
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    @Override
    protected void onListScrolled(RecyclerView recyclerView, int newState) {
        // No video plays in landscape or once the fragment is detached.
        if (!isLandscape && isAdded()) {
            playVisibleVideo(recyclerView);
        }
    }

    @Override
    public void finishLoadMore(boolean hasMore) {
        super.finishLoadMore(hasMore);
    }

    @Override
    public void fetchData() {
        // Only puts the view into a waiting state: pager off, refreshing stopped, empty loading
        // shown, count bar hidden; no request is sent here.
        disableIndexPager();
        stopRefreshing();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }
}
