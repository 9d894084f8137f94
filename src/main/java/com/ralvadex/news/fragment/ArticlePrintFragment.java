/*
 * Pages through the user's article footprint. The fragment keeps the page index and builds the
 * pageIndex and pageSize parameters for each request. It hands them to the presenter that
 * createPresenter makes; a subclass can override createPresenter to reuse the list with another
 * presenter. Results come back through the NewsPageView callbacks below.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsPageContract;
import presenter2.NewsPagePresenterImpl;
import presenter2.NewsPageRepository;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.List;

/**
 * The articles of the user's footprint (the personal centre shows it through news.core). The
 * video and live footprints are the same list with another presenter.
 */
public class ArticlePrintFragment extends NewsListFragment implements NewsPageContract.NewsPageView {
    private static final int PAGE_SIZE = 20;

    private NewsPageContract.NewsPagePresenter presenter;
    private int pageIndex = 1;

    public static ArticlePrintFragment newInstance() {
        return new ArticlePrintFragment();
    }

    protected NewsPageContract.NewsPagePresenter createPresenter() {
        return new NewsPagePresenterImpl(new NewsPageRepository(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        showLoadingState();
        loadFirstPage(false);
    }

    /**
     * A new builder on each call, so each request carries the page index current at that moment;
     * the third page sends pageIndex 3 and pageSize 20.
     */
    private ParamBuilder params() {
        return new ParamBuilder().put("pageIndex", pageIndex).put("pageSize", PAGE_SIZE);
    }

    @Override
    protected void loadFirstPage(boolean refresh) {
        // Back to page 1 before the request, so a refresh starts over.
        pageIndex = 1;
        presenter.loadList(params());
    }

    @Override
    protected void loadNextPage() {
        // Incremented before the request: from page 1 the next request asks for page 2.
        pageIndex++;
        presenter.onItemClick(params());
    }

    @Override
    public void showList(List<INewsData> news, boolean isCache, boolean isRefresh) {
        setListItems(news);
    }

    /**
     * hasMore: whether another page may follow.
     */
    @Override
    public void showLoadState(boolean hasMore, boolean fromNetwork) {
        setHasMore(hasMore);
    }

    @Override
    public void showLoading() {
        hideLoadingState();
    }

    @Override
    public void hideLoading() {
        showErrorState();
    }

    @Override
    public void showError() {
        stopIndicators();
    }

    @Override
    public void showEmpty() {
        showEmptyState();
    }

    @Override
    public boolean isLoaded() {
        // Counts as loaded once the adapter holds at least one item; false before the adapter
        // exists.
        return adapter != null && adapter.getItemCount() > 0;
    }
}
