package com.ralvadex.clues.widget.multimodalitylist.inc;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * Draws one kind of row of a MultiRecycleAdapter: the first delegate whose matchesType accepts an
 * item draws it, from the layout getLayoutId names.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    boolean matchesType(T item, int position);

    void bindView(RecycleViewHolder holder, T item, int position);
}
