package com.ralvadex.clues.common;

import presenter2.CarModelView;

/**
 * Screens that own a presenter and also receive request results as a CarModelView (a RequestListener).
 */
public interface PresenterHost<P> extends CarModelView {
    P getPresenter();
}
