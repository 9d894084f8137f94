package com.ralvadex.news.base;

/**
 * A news presenter that its screen starts once and refreshes on demand. Either does nothing unless
 * the presenter has work for it.
 */
public interface Refreshable {

    default void start() {
    }

    default void refresh() {
    }
}
