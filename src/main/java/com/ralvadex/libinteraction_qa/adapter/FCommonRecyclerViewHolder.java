/*
 * A RecyclerView holder built on CommonRecyclerViewHolder that adds two public slots: a
 * CommonRecycleViewAdapter and another RecyclerView.ViewHolder, both left for callers to fill.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

public class FCommonRecyclerViewHolder extends CommonRecyclerViewHolder {

    public CommonRecycleViewAdapter adapter;
    public RecyclerView.ViewHolder recyclerItem;

    public FCommonRecyclerViewHolder(View view) {
        super(view);
    }
}
