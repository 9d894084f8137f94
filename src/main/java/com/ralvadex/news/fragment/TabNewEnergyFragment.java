/*
 * Shows a news list tab on top of TabCommonFragment, fed by an EnergyNewsPresenter that
 * loadInitialData creates once and starts from the cache. Reload and pull refresh fetch the first
 * page through loadFirstPage. Footer load-more goes through loadMoreNews, which pages from the
 * publish time of the last shown item. Those three calls are skipped while the presenter is null
 * or the fragment is detached. The presenter answers through showData, showNextPage, appendData
 * and onEmpty, and onDestroyView forwards teardown to it.
 */
package com.ralvadex.news.fragment;

import presenter2.EnergyNewsPresenter;
import presenter2.ForumListContract;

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
 * 新闻-新能源
 */
public class TabNewEnergyFragment extends TabCommonFragment implements ForumListContract.ForumListView {

    public static TabNewEnergyFragment newInstance() {
        TabNewEnergyFragment fragment = new TabNewEnergyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private EnergyNewsPresenter energyPresenter;

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget(1100);
    }


    @Override
    protected void loadInitialData() {
        if (energyPresenter == null) {
            energyPresenter = new EnergyNewsPresenter(this);
        }
        // A presenter created earlier is kept, so later calls only load from the cache again.
        energyPresenter.loadFromCache();
    }

    @Override
    public void reload(Loading.Status status) {
        // Reload does nothing until loadInitialData has run or after the fragment is detached.
        if (energyPresenter != null && hasMore()) {
            super.reload(status);
            energyPresenter.loadFirstPage();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Routes through loadMoreNews so that the same null and attachment checks apply.
        loadMoreNews();
    }

    private void loadMoreNews() {
        if (energyPresenter != null && hasMore()) {
            energyPresenter.loadMore(lastPublishTime());
        }
    }

    /**
     * 最后一条数据时间
     */
    private String lastPublishTime() {
        // Returns null with no adapter or an empty list. Otherwise the last item, assumed to be a
        // News, supplies publishTime, e.g. item 9 of 10.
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
        if (energyPresenter != null && hasMore()) {
            energyPresenter.loadFirstPage();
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
        // With no results, the index pager is disabled, the refresh stops and the count view is
        // hidden.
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
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override
    public void reportUiTime(boolean isRefresh) {
        startStatisticUiTime(isRefresh ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public boolean hasMore() {
        // An attachment check that gates the presenter calls above.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (energyPresenter != null) {
            energyPresenter.onDestroyView();
        }
    }

    @Override
    protected void onListScrolled(RecyclerView recyclerView, int dy) {
        // Video autoplay during scrolling is limited to portrait and to an attached fragment.
        if (!isLandscape && isAdded()){
            playVisibleVideo(recyclerView);
        }
    }
}
