/*
 * Shows the feed of followed authors through a NewsFeedContract2 presenter built with a
 * FocusChannelApi. topNews is state the two sides share. The fragment hands it over before the
 * first load, before each pull down and on each tracked dynamic, and the presenter can write it
 * back through setTopNews. A pull down or a tracked dynamic requests loadNews("1"), a reload
 * requests "3", and the list end calls loadMore. The presenter's callbacks replace the adapter
 * rows and close the loading, refresh and load-more states.
 */
package com.ralvadex.news.fragment;

import presenter2.FocusChannelApi;
import presenter2.NewTabFocusPresenter;
import presenter2.NewsFeedContract2;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * The follow tab of the news index: what the followed authors published, from
 * NewTabFocusPresenter. A dynamic the user just published is pinned on top.
 */
public class TabFocusFragment extends TabCommonFragment implements NewsFeedContract2.NewsFeedView {

    private NewsFeedContract2.NewsFeedPresenter focusPresenter;
    /**
     * Item to pin on top. It stays null until trackDynamic or the presenter sets it, and it is
     * kept across loads.
     */
    private News topNews;

    public static TabFocusFragment newInstance() {
        return new TabFocusFragment();
    }

    @Override
    protected void loadInitialData() {
        if (focusPresenter == null) {
            focusPresenter = new NewTabFocusPresenter(this, new FocusChannelApi());
        }
        // Passed before loading, so the presenter holds the current pinned item, which may be
        // null.
        focusPresenter.setTopNews(topNews);
        showLoading();
        focusPresenter.loadInitialData();
    }

    @Override
    protected NewsItemWidget createPresenter() {
        return new NewsItemWidget();
    }

    /**
     * The user published a dynamic: it goes on top of the feed.
     */
    public void trackDynamic(News news) {
        // Stored before the checks, so even when no request can be sent the next first load or
        // pull down still hands it over.
        topNews = news;
        if (focusPresenter != null && hasMore()) {
            focusPresenter.setTopNews(news);
            focusPresenter.loadNews("1");
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (focusPresenter != null) {
            focusPresenter.loadMore();
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        super.onPullRefresh(refreshLayout, source);
        if (focusPresenter != null && hasMore()) {
            focusPresenter.setTopNews(topNews);
            focusPresenter.loadNews("1");
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (focusPresenter != null && hasMore()) {
            super.reload(status);
            // A reload sends "3" without calling setTopNews first.
            focusPresenter.loadNews("3");
        }
    }

    @Override
    public void showEmpty() {
        stopRefreshing();
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        }
    }

    @Override
    public void showContent() {
        finishLoading();
    }

    @Override
    public void showError() {
        stopRefreshing();
        // An error ends load more and marks that no further page follows; the loading view is
        // hidden only over an empty list.
        finishLoadMore(false);
        if (adapter.getItemCount() == 0) {
            hideLoadingView();
        }
    }

    @Override
    public void showList(List<INewsData> data) {
        adapter.replaceData(data);
    }

    @Override
    public void replaceList(List<INewsData> data) {
        finishLoading();
        adapter.replaceData(data);
    }

    @Override
    public void appendList(List<INewsData> data) {
        adapter.replaceData(data);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refreshing stops whatever value is passed in.
        stopRefreshing();
    }

    @Override
    public void setTopNews(News news) {
        topNews = news;
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }
}
