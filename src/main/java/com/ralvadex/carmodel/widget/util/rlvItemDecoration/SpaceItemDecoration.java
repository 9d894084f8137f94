/*
 * Gives every item the same fixed inset on each side, taken either from one spacing value for all
 * four sides or from four separate values. The values are used as raw pixels.
 */
package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;
    int left;
    int top;
    int right;
    int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(left, top, right, bottom);
    }

    /**
     * The single value is copied into all four sides. The spacing field itself is not read by
     * getItemOffsets.
     */
    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        left = spacing;
        top = spacing;
        right = spacing;
        bottom = spacing;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
