/*
 * Holds the current view from attachView until detachView; isViewAttached also requires the view
 * to report itself active.
 */
package com.ralvadex.news.comm.base;

import presenter2.BasePresenter3;

public class BasePresenter<V extends BaseView> extends BasePresenter3 {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null && view.isActive();
    }

    public void detachView() {
        clear();
        view=null;
    }
}
