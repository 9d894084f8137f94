package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a two-column grid: left before the first column, right after the second, and bottom
 * under each row.
 */
public class RecycleViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int bottom;

    public RecycleViewSpacesItemDecoration(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = left;
            outRect.right = right / 2;
        } else {
            outRect.left = left / 2;
            outRect.right = right;
        }
        outRect.bottom = bottom;
    }
}
