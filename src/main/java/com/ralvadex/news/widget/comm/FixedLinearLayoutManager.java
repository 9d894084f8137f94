/*
 * A LinearLayoutManager that swallows IndexOutOfBoundsException during layout and vertical
 * scrolling, turns off predictive item animations, and refuses scroll requests from focused
 * children.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    public FixedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Catching the exception keeps a failed layout pass from crashing; the stack trace is only
     * printed, and the pass is left incomplete.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false stops the RecyclerView from scrolling when a child, such as a focused edit
     * text in a row, asks to be brought on screen.
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        // disable child Focus scroll
        return false;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // disable child Focus scroll
        return false;
    }

    /**
     * With predictive animations off, RecyclerView skips the pre-layout pass and runs simple item
     * animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try{
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            // Reporting 0 tells RecyclerView no distance was consumed, so the failed scroll step
            // acts as blocked.
            return 0;
        }

    }
}
