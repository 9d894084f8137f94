/*
 * Replaces LinearLayoutManager's smooth scroll with a LinearSmoothScroller that lines the target
 * row's top up with the list's top, instead of stopping wherever the row first comes fully into
 * view.
 */
package com.ralvadex.carmodel.widget.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical list whose smooth scroll to a row stops with that row at the top.
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The default scroller snaps to any edge and stops as soon as the row is visible, which
        // leaves the row at the bottom when scrolling down.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
