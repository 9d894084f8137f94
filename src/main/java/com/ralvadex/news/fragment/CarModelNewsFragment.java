package com.ralvadex.news.fragment;

import presenter2.CarModelNewsSubPresenter;
import presenter2.NewsFeedContract;

import android.os.Bundle;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The news of a car model, a tab of the car model's page (the car model module shows it through
 * news.core): the ones kept from the last visit, then the network's.
 */
public class CarModelNewsFragment extends NewsListFragment implements NewsFeedContract.NewsFeedView {
    private static final String KEY_SERIAL_ID = "serialId";
    private static final String KEY_CACHE_CONTROL = "cacheControl";

    private CarModelNewsSubPresenter presenter;
    private boolean initialized;

    public static CarModelNewsFragment newInstance(String serialId) {
        return newInstance(serialId, false);
    }

    /**
     * cacheControl: the page loads when its host says so (processInitData), not on its own.
     */
    public static CarModelNewsFragment newInstance(String serialId, boolean cacheControl) {
        CarModelNewsFragment fragment = new CarModelNewsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SERIAL_ID, serialId);
        args.putBoolean(KEY_CACHE_CONTROL, cacheControl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null && !getArguments().getBoolean(KEY_CACHE_CONTROL)) {
            processInitData();
        }
    }

    /**
     * The first load, once.
     */
    public void processInitData() {
        if (initialized || recyclerView == null) {
            return;
        }
        initialized = true;
        presenter = new CarModelNewsSubPresenter(this, getArguments() == null ? "" : getArguments().getString(KEY_SERIAL_ID), 0);
        showLoadingState();
        presenter.refreshNews();
        presenter.loadNews();
    }

    /**
     * The car model page opened a dialog over the list: the list stops its indicators.
     */
    public void onDialogOpen() {
        stopIndicators();
    }

    @Override
    protected void loadFirstPage(boolean refresh) {
        if (presenter != null) {
            presenter.loadNews();
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            presenter.loadMoreNews();
        }
    }

    @Override
    public void showNews(List<INewsData> data) {
        setListItems(data);
    }

    @Override
    public void appendMoreNews(List<INewsData> data) {
        setListItems(data);
    }

    @Override
    public void appendNews(List<INewsData> data) {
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
        hideLoadingState();
    }

    @Override
    public void setLoadingMore(boolean hasMore) {
        setHasMore(hasMore);
    }
}
