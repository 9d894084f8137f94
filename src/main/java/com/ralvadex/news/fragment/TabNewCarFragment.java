/*
 * Shows a news list tab on top of TabCommonFragment, fed by a RecommendNewsPresenter that
 * loadInitialData creates once and starts from the cache. Reload and pull refresh request the
 * first page again through refresh3. Load-more pages back from the publish time of the last shown
 * item. The presenter answers through showData, showNextPage, appendData or onEmpty. hasMore
 * reports only whether the fragment is attached and gates the refresh calls, and onDestroyView
 * passes teardown on to the presenter.
 */
package com.ralvadex.news.fragment;

import presenter2.GalleryListContract;
import presenter2.RecommendNewsPresenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 新闻-新车基准
 */
public class TabNewCarFragment extends TabCommonFragment implements GalleryListContract.GalleryListView {

    public static TabNewCarFragment newInstance() {
        TabNewCarFragment fragment = new TabNewCarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private RecommendNewsPresenter recommendPresenter;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            autoPlayVideo();
        }
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget(1009);
    }


    @Override
    protected void loadInitialData() {
        if (recommendPresenter == null) {
            recommendPresenter = new RecommendNewsPresenter(this);
        }
        recommendPresenter.loadFromCache();
    }

    @Override
    public void reload(Loading.Status status) {
        // Does nothing before loadInitialData has created the presenter or once the fragment is
        // detached.
        if (recommendPresenter != null && hasMore()) {
            super.reload(status);
            recommendPresenter.refresh3();
        }
    }

    @Override
    public void reportUiTime(boolean isRefresh) {
        startStatisticUiTime(isRefresh ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pages from the last item's publish time, which is null when the list is empty.
        if (recommendPresenter != null) {
            recommendPresenter.loadMore(lastPublishTime());
        }
    }

    private void loadMoreNews() {
        if (recommendPresenter != null && hasMore()) {
            recommendPresenter.loadMore(lastPublishTime());
        }
    }

    /**
     * 最后一条数据时间
     */
    private String lastPublishTime() {
        // Assumes the last item is a News. E.g. with 20 items it returns item 19's publishTime. It
        // returns null when there is no adapter or no items.
        if (adapter != null) {
            List<INewsData> datas = adapter.getData();
            if (!CollectionUtils.isEmpty(datas)) {
                return ((News) datas.get(datas.size() - 1)).publishTime;
            }
        }
        return null;
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String viewId) {
        super.onPullRefresh(refreshLayout, viewId);
        if (recommendPresenter != null && hasMore()) {
            recommendPresenter.refresh3();
        }
    }


    @Override
    public void showData(List<INewsData> newsDataList) {
        finishLoading();
        enableIndexPager();
        resetPageStep();
        stopRefreshing();
        adapter.replaceData(newsDataList);
        showEmptyLoading();
        listOffset = NewsTools.processInfoFlowEventPosition(newsDataList);
        dispatchPosition(listOffset);
        updateCount(newsDataList.size());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems();
            }
        }, 500);
    }


    @Override
    public void appendData(List<INewsData> newsDataList) {
        stopRefreshing();
        adapter.replaceData(newsDataList);
    }


    @Override
    public void onEmpty() {
        disableIndexPager();
        stopRefreshing();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void showNextPage(List<INewsData> newsList) {
        finishLoading();
        disableIndexPager();
        adapter.replaceData(newsList);
        setPageStepDouble();
    }


    @Override
    public void finishLoadMore(boolean hasMore) {
        super.finishLoadMore(hasMore);
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        // super runs first; the presenter is then told that the view is gone.
        super.onDestroyView();
        if (recommendPresenter != null) {
            recommendPresenter.onDestroyView();
        }
    }

    @Override
    protected void onListScrolled(RecyclerView recyclerView, int dy) {
        if (!isLandscape && isAdded()){
            playVisibleVideo(recyclerView);
        }
    }
}
