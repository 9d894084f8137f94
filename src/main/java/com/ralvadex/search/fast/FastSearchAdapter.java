package com.ralvadex.search.fast;

import com.ralvadex.search.common.BasePresenter;

/**
 * Base of the fast search presenters: holds the view and the requests under way, which onDestroy
 * disposes.
 */
public class FastSearchAdapter<V> extends BasePresenter<V> {

    public FastSearchAdapter(V view) {
        super(view);
    }
}
