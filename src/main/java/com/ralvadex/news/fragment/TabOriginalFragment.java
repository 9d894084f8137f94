/*
 * A news tab on top of TabCommonFragment, fed by an OriginalNewsPresenter. It first shows cached
 * items, then fresh pages, and pages further using the publish time of the last item as the
 * cursor. Cached results disable the index pager and set a double page step; fresh results reset
 * the step, re-enable the pager, update counts and report visible items. Refresh and reload paths
 * reset pageNumber to 1 and load only while hasMore reports that the fragment is attached.
 */
package com.ralvadex.news.fragment;

import presenter2.OriginalNewsPresenter;
import presenter2.QuestionListContract2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class TabOriginalFragment extends TabCommonFragment implements QuestionListContract2.QuestionListView {

    private QuestionListContract2.QuestionListPresenter presenter3;

    public static TabOriginalFragment newInstance() {
        TabOriginalFragment fragment = new TabOriginalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(!isVisibleToUser){
            autoPlayVideo();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (presenter3 != null) {
            presenter3.onDestroy();
        }
    }

    /**
     * The presenter is kept across calls, and loading starts from the cache; live data comes later
     * through refresh or reload.
     */
    @Override protected void loadInitialData() {
        pageNumber = 1;
        if (presenter3 == null) {
            presenter3 = new OriginalNewsPresenter(this);
        }
        presenter3.loadCache();
    }

    @Override protected NewsItemWidget createPresenter() {
        return new NewsItemWidget(1007);
    }


    /**
     * The cursor is the publishTime of the last news in the adapter. If there is no such item,
     * nothing is requested.
     */
    @Override public void onLoadmore(RefreshLayout refreshLayout) {
        if(adapter!=null){
            final News news = adapter.getLastNews();
            if (news != null) {
                presenter3.loadMore(news.publishTime);
            }
        }
    }

    private void loadNextPage() {
        if (presenter3 != null && hasMore()) {
            if (pageStep == 2) {
                pageNumber = 1;
                presenter3.loadData();
            } else {
                final News news = adapter.getLastNews();
                if (news != null) {
                    presenter3.loadMore(news.publishTime);
                } else {
                    presenter3.loadMore("");
                }
            }
        }
    }

    @Override public void reportLoadResult(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String reason) {
        super.onPullRefresh(refreshLayout, reason);
        refreshData();
    }


    private void refreshData() {
        pageNumber = 1;
        if (presenter3 != null && hasMore()) {
            presenter3.loadData();
        }
    }

    /**
     * The base reload, and the loading state it shows, runs only when a request will actually be
     * made.
     */
    @Override
    public void reload(Loading.Status status) {
        pageNumber = 1;
        if (presenter3 != null && hasMore()) {
            super.reload(status);
            presenter3.loadData();
        }
    }

    /**
     * Order matters: loading and refresh states are cleared before items are added. The info-flow
     * offset is computed from this batch and passed to dispatchPosition before the count is shown.
     */
    @Override public void showData(List<INewsData> list) {
        finishLoading();
        resetPageStep();
        enableIndexPager();
        stopRefreshing();
        adapter.addItems(list);
        showEmptyLoading();
        listOffset = NewsTools.processInfoFlowEventPosition(list);
        dispatchPosition(listOffset);
        updateCount(list.size());
        // The 500 ms delay lets the list lay out the new items before the visible ones are
        // reported. new Handler() binds to the calling thread's Looper, so this must run on a
        // looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                reportVisibleItems();
            }
        }, 500);
    }

    @Override public void appendData(List<INewsData> list) {
        stopRefreshing();
        adapter.addItems(list);
    }

    /**
     * Cached items keep the index pager disabled and switch the page step to double until a fresh
     * showData resets it.
     */
    @Override public void showCachedData(List<INewsData> list) {
        finishLoading();
        disableIndexPager();
        adapter.addItems(list);
        setPageStepDouble();
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    /**
     * Visible video plays on scroll only in portrait and while the fragment is attached.
     */
    @Override protected void onListScrolled(RecyclerView recyclerView, int dy) {
        if (!isLandscape && isAdded()) {
            playVisibleVideo(recyclerView);
            return;
        }
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override
    public void finishLoadMore(boolean hasMore) {
        super.finishLoadMore(hasMore);
    }

    @Override
    public void fetchData() {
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
