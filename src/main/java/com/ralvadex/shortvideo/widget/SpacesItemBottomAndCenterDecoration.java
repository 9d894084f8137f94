package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spacing of a two-column staggered list: center between the columns (half on each side) and
 * bottom under each card. A full-span row (a header) gets none.
 */
public class SpacesItemBottomAndCenterDecoration extends RecyclerView.ItemDecoration {
    private final int center;
    private final int bottom;

    public SpacesItemBottomAndCenterDecoration(int center, int bottom) {
        this.center = center;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            outRect.right = center / 2;
        } else {
            outRect.left = center / 2;
        }
        outRect.bottom = bottom;
    }
}
