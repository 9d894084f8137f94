/*
 * Lets a view show and hide loading and hand out its presenter, on top of CarModelView.
 */
package com.ralvadex.search.common;

import presenter2.CarModelView;

public interface PresenterView<P> extends CarModelView {
    void showLoading(String message);

    P getPresenter();

    void hideLoading();
}
