package com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A tap or a long press on a cell of a multi-type list, with the cell's item.
 */
public interface OnItemClickListener {
    void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position);
}
