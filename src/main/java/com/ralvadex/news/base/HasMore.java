package com.ralvadex.news.base;

/**
 * A news view driven by a presenter of type P. A presenter hands results only to an active view:
 * one whose screen is still shown.
 */
public interface HasMore<P> {

    boolean isActive();

    /**
     * The same question under the name most news views answer it by.
     */
    default boolean hasMore() {
        return isActive();
    }
}
