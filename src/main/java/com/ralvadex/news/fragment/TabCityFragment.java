/*
 * Drives the city tab's list through an ArticleListPresenter that loadInitialData creates once,
 * after resetting the page to 1, and then asks for the city's saved data. The presenter answers
 * with showCacheData and then onCacheShown or onCacheEmpty, and both of these request the network
 * list with trigger "3". A pull down or a city change asks again with trigger "1", and the list
 * end calls refreshNews. showData replaces the adapter rows and reports the visible items half a
 * second later. pageNumber is shared with the presenter through getPageIndex.
 */
package com.ralvadex.news.fragment;

import presenter2.ArticleListContract;
import presenter2.TabCityPresenter;

import android.os.Handler;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The city tab of the news index: the city's page kept from the last visit first, then the
 * network's, from TabCityPresenter. A change of city loads it afresh.
 */
public class TabCityFragment extends TabCommonFragment implements ArticleListContract.ArticleListView {
    /**
     * Request triggers: the first load, a pull down, a later page.
     */
    private static final String TRIGGER_FIRST = "3";
    /**
     * Trigger sent for a pull down or a city change; TRIGGER_FIRST goes with the first network
     * load and with a reload.
     */
    private static final String TRIGGER_REFRESH = "1";

    /**
     * Null until loadInitialData runs, so the methods the user can reach check it first. The cache
     * callbacks use it directly, because only the presenter calls them.
     */
    private ArticleListContract.ArticleListPresenter cityPresenter;

    public static TabCityFragment newInstance() {
        return new TabCityFragment();
    }

    @Override
    protected void loadInitialData() {
        pageNumber = 1;
        if (cityPresenter == null) {
            cityPresenter = new TabCityPresenter(this);
        }
        cityPresenter.loadTabCityData();
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget();
    }

    /**
     * The user picked another city.
     */
    public void refreshCity() {
        // hasMore returns isAdded, so a city picked after the fragment left its activity sends no
        // request. The page goes back to 1 before the request, so getPageIndex then reports the
        // first page.
        if (cityPresenter != null && hasMore()) {
            pageNumber = 1;
            cityPresenter.loadNewsList(TRIGGER_REFRESH);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cityPresenter != null) {
            // When the view goes away, the presenter's onStart is called; the field is not
            // cleared, so loadInitialData reuses the same presenter.
            cityPresenter.onStart();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (cityPresenter != null) {
            cityPresenter.refreshNews();
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        // A pull down takes the city-change path, so it also needs a presenter and an attached
        // fragment.
        refreshCity();
    }

    @Override
    public void reload(Loading.Status status) {
        if (cityPresenter != null && hasMore()) {
            super.reload(status);
            pageNumber = 1;
            cityPresenter.loadNewsList(TRIGGER_FIRST);
        }
    }

    @Override
    public void showCacheData(List<INewsData> data) {
        // Saved rows show with the index pager off; showData turns the pager back on once network
        // rows arrive.
        disableIndexPager();
        adapter.replaceData(data);
    }

    @Override
    public void onCacheShown() {
        finishLoading();
        cityPresenter.loadNewsList(TRIGGER_FIRST);
    }

    @Override
    public void onCacheEmpty() {
        showLoading();
        cityPresenter.loadNewsList(TRIGGER_FIRST);
    }

    @Override
    public void showData(List<INewsData> data) {
        finishLoading();
        enableIndexPager();
        stopRefreshing();
        adapter.replaceData(data);
        // The info-flow position is worked out from the new rows and dispatched before the count
        // update. reportVisibleItems runs 500 ms later on the looper of the thread that created
        // the Handler.
        listOffset = NewsTools.processInfoFlowEventPosition(data);
        dispatchPosition(listOffset);
        updateCount(data.size());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems();
            }
        }, 500);
    }

    @Override
    public void updateData(List<INewsData> data) {
        adapter.replaceData(data);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    @Override
    public void stopLoading() {
        stopRefreshing();
        // With no rows the loading view is hidden; with rows only the loading state ends, and the
        // list stays as it is.
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        } else {
            finishLoading();
        }
    }

    @Override
    public void finishRefresh(boolean success) {
        // Starts the UI timing statistic with API_SUCCESS or API_ERROR, according to the refresh
        // result.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public int getPageIndex() {
        return pageNumber;
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }
}
