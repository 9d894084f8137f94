/*
 * Shows the live tab's list through a PhotoListContract presenter made on the first load. That
 * first load asks for the top part and then refreshes everything. The presenter is resumed with
 * the fragment and cleared with its view. A pull down or a reload refreshes everything, while the
 * list end refreshes only the current part. The callbacks replace the adapter rows, stop
 * refreshing and, through setLoading, end load more with whether more rows exist.
 */
package com.ralvadex.news.fragment;

import presenter2.PhotoListContract;
import presenter2.TabCityPresenter2;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The live tab of the news index: the top part and the lives of the selected child tab, from
 * TabCityPresenter2.
 */
public class TabLiveFragment extends TabCommonFragment implements PhotoListContract.PhotoListView {

    private PhotoListContract.PhotoListPresenter livePresenter;

    public static TabLiveFragment newInstance() {
        return new TabLiveFragment();
    }

    @Override
    protected void loadInitialData() {
        if (livePresenter == null) {
            livePresenter = new TabCityPresenter2(this);
        }
        showLoading();
        // The top part is asked for before the full refresh, with the loading view already up.
        livePresenter.loadTopData();
        livePresenter.refreshAll();
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (livePresenter != null) {
            // Resume is passed on only once a presenter exists, that is, after the first load.
            livePresenter.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (livePresenter != null) {
            // The presenter is cleared along with the view but kept in the field for reuse.
            livePresenter.clearAll();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (livePresenter != null) {
            // The list end calls refreshCurrent instead of refreshing the whole tab.
            livePresenter.refreshCurrent();
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        if (livePresenter != null && hasMore()) {
            livePresenter.refreshAll();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (livePresenter != null && hasMore()) {
            super.reload(status);
            livePresenter.refreshAll();
        }
    }

    @Override
    public void setLoading(boolean hasMore) {
        // The flag says whether more rows exist, and load more ends with that value.
        finishLoadMore(hasMore);
    }

    @Override
    public void showData(List<INewsData> data) {
        finishLoading();
        adapter.replaceData(data);
    }

    @Override
    public void showList(List<INewsData> data) {
        finishLoading();
        adapter.replaceData(data);
    }

    @Override
    public void updateList(List<INewsData> data) {
        stopRefreshing();
        // A null list only stops refreshing and keeps the rows already shown.
        if (data != null) {
            adapter.replaceData(data);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only false stops refreshing; true leaves the state as it is.
        if (!refreshing) {
            stopRefreshing();
        }
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public void showError() {
        stopRefreshing();
        // Over an empty list the loading view is hidden; otherwise only loading ends and the rows
        // stay.
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        } else {
            finishLoading();
        }
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }
}
