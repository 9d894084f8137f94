package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Taps on the rows of a MultiRecycleAdapter, with the row's item and position.
 */
public interface OnItemClickListener {

    void onItemClick(View view, RecyclerView.ViewHolder holder, Object model, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object model, int position);
}
