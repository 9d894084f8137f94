/*
 * Lists a user's articles through NewsListPresenter2, keyed by the user id kept in the fragment's
 * arguments. onViewCreated builds the presenter from that id and asks for the first page. Later
 * pages and refreshes go back through the same presenter, which answers through the NewsBrowseView
 * callbacks below: they fill the list, stop the indicators and set whether more may follow. The
 * presenter is null until the view is created, so the loaders and setUserId check it first.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsBrowseContract;
import presenter2.NewsFeedApi;
import presenter2.NewsListPresenter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * A user's articles on their personal homepage (the personal centre shows it through news.core).
 */
public class AllNewsFragment extends NewsListFragment implements NewsBrowseContract.NewsBrowseView {
    private static final String KEY_USER_ID = "userId";

    private NewsListPresenter2 presenter;

    public static AllNewsFragment newInstance(int userId) {
        AllNewsFragment fragment = new AllNewsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the id to two places: the arguments, so that a recreated view reads it in
     * onViewCreated, and the live presenter's channel id. Before onViewCreated only the arguments
     * change. A fragment made without arguments gets only the presenter change.
     */
    public void setUserId(int userId) {
        if (getArguments() != null) {
            getArguments().putInt(KEY_USER_ID, userId);
        }
        if (presenter != null) {
            presenter.setChannelId(userId);
        }
    }

    public void refresh() {
        loadFirstPage(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the id falls back to 0.
        int userId = getArguments() == null ? 0 : getArguments().getInt(KEY_USER_ID);
        presenter = new NewsListPresenter2(this, new NewsFeedApi(), userId);
        showLoadingState();
        loadFirstPage(false);
    }

    @Override
    protected void loadFirstPage(boolean refresh) {
        if (presenter != null) {
            // The page is reset to 1 before asking, so a refresh starts the list from the top;
            // loadNextPage skips this step and lets the presenter's own page run on.
            presenter.setPage(1);
            presenter.onRefresh();
        }
    }

    /**
     * The presenter keeps the page; each answer moves it on.
     */
    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void showItemsWithMore(List<INewsData> data, boolean hasMore) {
        showItems(data);
    }

    @Override
    public void showItems(List<INewsData> data) {
        appendItems(data);
    }

    @Override
    public void setRefreshing(boolean hasMore) {
        setHasMore(hasMore);
    }

    @Override
    public void showLoading() {
        stopIndicators();
        hideLoadingState();
    }

    @Override
    public void hideLoading() {
        stopIndicators();
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public void showError() {
        showErrorState();
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public List<INewsData> getItems() {
        return adapter.getItems();
    }
}
