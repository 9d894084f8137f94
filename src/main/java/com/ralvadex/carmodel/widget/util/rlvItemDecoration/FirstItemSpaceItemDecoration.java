package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets only a top inset, on the item for which getPosition(view) returns 0; its other sides stay 0.
 */
public class FirstItemSpaceItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;
    int left;
    int top;
    int right;
    int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager().getPosition(view) == 0) {
            outRect.set(left, top, right, bottom);
        }
    }

    public FirstItemSpaceItemDecoration(int top) {
        this.top = top;
    }
}
