package com.ralvadex.search.fast;

/**
 * A search page that a FastSearchAdapter presenter reports to.
 */
public interface BaseView<P> {
    /**
     * False once the page is gone; the presenter then drops what it would show.
     */
    boolean isActive();
}
