/*
 * Shows one column's list, taking the column id and the list style from the arguments that
 * newInstance sets. loadInitialData creates a ColumnContract presenter once, puts up the loading
 * view and asks for the column's saved rows. showCache displays those rows with the index pager
 * off; showData later replaces them with network rows, turns the pager back on and reports the
 * visible items after 500 ms. A pull down or a reload loads the column again by id, and the list
 * end asks for more with refresh type 2. finishLoad, showEmpty and showError close the refresh and
 * load-more states.
 */
package com.ralvadex.news.fragment;

import presenter2.ColumnContract;
import presenter2.TabColumnPresenter;

import android.os.Bundle;
import android.os.Handler;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * A column tab of the news index: the column's programs and its information flow, from
 * TabColumnPresenter.
 */
public class TabColumnFragment extends TabCommonFragment implements ColumnContract.View2 {
    /**
     * Argument keys read back by columnId and createPresenter.
     */
    private static final String KEY_COLUMN_ID = "columnId";
    private static final String KEY_LIST_STYLE = "abListTest";
    /**
     * The refresh type of a later page.
     */
    private static final int REFRESH_TYPE_MORE = 2;

    private ColumnContract.Presenter columnPresenter;

    /**
     * listStyle is the tab's list test group; "1" lays the flow out as a grid.
     */
    public static TabColumnFragment newInstance(String columnId, String listStyle) {
        TabColumnFragment fragment = new TabColumnFragment();
        Bundle args = new Bundle();
        args.putString(KEY_COLUMN_ID, columnId);
        args.putString(KEY_LIST_STYLE, listStyle);
        fragment.setArguments(args);
        return fragment;
    }

    private String columnId() {
        // Without arguments or a stored id, the empty string is passed to the presenter instead of
        // null.
        return getArguments() == null ? "" : getArguments().getString(KEY_COLUMN_ID, "");
    }

    @Override
    protected void loadInitialData() {
        if (columnPresenter == null) {
            columnPresenter = new TabColumnPresenter(this);
        }
        showLoading();
        columnPresenter.loadFromCache(columnId());
    }

    @Override
    protected NewsItemWidget createPresenter() {
        // The item widget is built with 1101. When arguments exist, the stored list style becomes
        // its module param; a style that was never stored gives null.
        NewsItemWidget itemWidget = new NewsItemWidget(1101);
        if (getArguments() != null) {
            itemWidget.setModuleParam(getArguments().getString(KEY_LIST_STYLE));
        }
        return itemWidget;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (columnPresenter != null) {
            // When the view goes away, the presenter's onRefresh is called; the field keeps the
            // instance for the next loadInitialData.
            columnPresenter.onRefresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (columnPresenter != null) {
            columnPresenter.loadMore(REFRESH_TYPE_MORE);
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        // A pull down and a reload both need an attached fragment (hasMore returns isAdded), and
        // both reload the whole column by id.
        if (columnPresenter != null && hasMore()) {
            columnPresenter.loadColumn(columnId());
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (columnPresenter != null && hasMore()) {
            // The base reload runs only when a column request will follow it.
            super.reload(status);
            columnPresenter.loadColumn(columnId());
        }
    }

    @Override
    public void showCache(List<INewsData> data) {
        // Saved rows show with the index pager off until showData turns it back on.
        disableIndexPager();
        adapter.replaceData(data);
    }

    @Override
    public void showData(List<INewsData> data) {
        finishLoading();
        enableIndexPager();
        stopRefreshing();
        adapter.replaceData(data);
        listOffset = NewsTools.processInfoFlowEventPosition(data);
        dispatchPosition(listOffset);
        // reportVisibleItems runs 500 ms after the rows are replaced, on the looper of the
        // creating thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems();
            }
        }, 500);
    }

    @Override
    public void setItems(List<INewsData> data) {
        adapter.replaceData(data);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    @Override
    public void finishLoad(boolean success) {
        stopRefreshing();
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showEmpty() {
        stopRefreshing();
        // The loading view is hidden only when the list is empty; rows already shown are kept.
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        }
    }

    @Override
    public void showError() {
        // An error ends load more and marks that no further page follows.
        finishLoadMore(false);
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }
}
