/*
 * Gives every item of a list the same right-hand offset, in pixels, taken from the constructor.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap after each item of a horizontal list.
 */
public class ItemRightDecoration extends RecyclerView.ItemDecoration {
    private final int right;

    public ItemRightDecoration(int right) {
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge is set, so the other offsets stay at zero; the last item gets the
        // gap as well.
        outRect.right = right;
    }
}
