package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * Draws one kind of row of a multi-type list: the first delegate whose matches accepts an item
 * draws it, from the layout getLayoutId names.
 */
public interface ItemDelegate<T> {

    int getLayoutId();

    boolean matches(T item, int position);

    void bindView(RecycleViewHolder holder, T item, int position);
}
