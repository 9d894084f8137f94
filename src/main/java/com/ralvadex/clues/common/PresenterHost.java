package com.ralvadex.clues.common;

import presenter2.RequestListener;

/**
 * Screens that own a presenter and also receive request results as a RequestListener.
 */
public interface PresenterHost<P> extends RequestListener {
    P getPresenter();
}
