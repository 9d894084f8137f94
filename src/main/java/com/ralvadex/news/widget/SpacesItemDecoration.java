/*
 * Gives every RecyclerView item the same spacing on its left, right and bottom, with the top left
 * at zero, so neighbouring items end up twice the spacing apart.
 */
package com.ralvadex.news.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.bottom = spacing;

        outRect.left = spacing;
    }
}
