package com.ralvadex.libcommon.commentsystem.multimodalitylist.inc;

import android.view.View;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * Draws one kind of row of a MultiRecycleAdapter: the first delegate whose isForViewType accepts an
 * item draws it.
 */
public interface IRecycleItemView<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(RecycleViewHolder holder, T item, int position);

    /**
     * A ready view to use instead of inflating getItemViewLayoutId(), or null.
     */
    default View getItemView() {
        return null;
    }
}
