/*
 * Contract for a paged list screen: it shows a page of items with a has-more flag, plus
 * refreshing, loading, empty and error states.
 */
package com.ralvadex.msgcenter.view;

import presenter2.ListPresenter;

import java.util.List;

public interface PagedListView<P extends ListPresenter, T> {

    void showItems(List<T> items, boolean hasMore);

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    P getPresenter();
}
