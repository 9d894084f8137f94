/*
 * A quality-article tab on top of TabCommonFragment, fed by NewsListPresenter3. The first load and
 * a failure retry both call refresh. Pull-to-refresh sets page 1 and dispatches "getList", and the
 * footer calls loadMore. Here showData takes the cache-style path (pager disabled, double page
 * step). appendData does the full first-page handling: reset step, enable pager, report offsets,
 * update counts and report visible items after a delay.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsListPresenter3;
import presenter2.ShortVideoListContract;

import android.os.Bundle;
import android.os.Handler;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class TabQualityArticleFragment extends TabCommonFragment implements ShortVideoListContract.ShortVideoListView {

    private NewsListPresenter3 presenter4;

    public static TabQualityArticleFragment newInstance() {
        Bundle bundle = new Bundle();
        TabQualityArticleFragment fragment = new TabQualityArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public TabQualityArticleFragment() {
        setPtitle("shouyejingpinye");
    }

    @Override protected NewsItemWidget createPresenter() {
        return new NewsItemWidget(1117);
    }

    @Override protected void loadInitialData() {
        if (presenter4 == null) {
            presenter4 = new NewsListPresenter3(this);
        }
        presenter4.refresh();
    }

    @Override
    public boolean hasMore() {
        // Loads are allowed only while the fragment is attached and has a parent activity.
        return getParentActivity()!=null && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if(presenter4!=null){
            presenter4.loadMore();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a FAILURE status triggers a retry; any other status leaves the page as it is.
        if(Loading.Status.FAILURE.equals(status)){
            if(presenter4!=null){
                presenter4.refresh();
            }
        }
    }

    @Override public void onPullRefresh(RefreshLayout refreshLayout, String reason) {
        super.onPullRefresh(refreshLayout, reason);
        loadFirstPage();
    }

    private void loadFirstPage() {
        if (presenter4 != null && hasMore()) {
            // The page goes back to 1 before dispatching, so the request fetches the first page.
            presenter4.setPage(1);
            presenter4.dispatchLoad("getList");
        }
    }

    /**
     * Adds items with the index pager disabled and a double page step; appendData is the path that
     * re-enables the pager.
     */
    @Override public void showData(List<INewsData> list) {
        finishLoading();
        disableIndexPager();
        adapter.addItems(list);
        setPageStepDouble();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override public void fetchData() {
        disableIndexPager();
        stopRefreshing();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void finishLoadMore(boolean hasMore) {
        super.finishLoadMore(hasMore);
    }

    /**
     * The same sequence as a first-page load in the other tabs: clear states, add items, compute
     * the info-flow offset from this batch, dispatch it, then show the count.
     */
    @Override public void appendData(List<INewsData> list) {
        finishLoading();
        resetPageStep();
        enableIndexPager();
        stopRefreshing();
        adapter.addItems(list);
        showEmptyLoading();
        listOffset = NewsTools.processInfoFlowEventPosition(list);
        dispatchPosition(listOffset);
        updateCount(list.size());
        // Delayed by 500 ms so the new rows are laid out before visible items are reported.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                reportVisibleItems();
            }
        }, 500);

    }

    /**
     * Stops the refresh indicator and adds the items, without touching the pager or page step.
     */
    @Override public void showCachedData(List<INewsData> list) {
        stopRefreshing();
        adapter.addItems(list);
    }
}
