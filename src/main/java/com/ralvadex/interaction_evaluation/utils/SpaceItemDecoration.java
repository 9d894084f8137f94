/*
 * Gives every RecyclerView item the same fixed margins on its left, top, right and bottom sides.
 * The values are set once in a constructor and applied unchanged to each item.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    int space;
    int left;
    int top;
    int right;
    int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This overwrites whatever the superclass put in outRect, so only these four values count.
        outRect.set(left, top, right, bottom);
    }

    public SpaceItemDecoration(int space) {
        // With space 8 each side gets 8, so two neighbouring items end up 16 apart.
        this.space = space;
        left = space;
        top = space;
        right = space;
        bottom = space;
    }

    /**
     * This constructor leaves space at 0; only the four side fields are used for offsets.
     */
    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
