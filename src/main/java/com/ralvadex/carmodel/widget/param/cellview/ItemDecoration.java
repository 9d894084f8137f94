/*
 * RecyclerView decoration that reserves dividerSize pixels after each child and paints a drawable
 * divider in that gap. With VERTICAL it adds space below each child and draws a horizontal strip
 * across the list's padded width; with HORIZONTAL it adds space to the right and draws a vertical
 * strip across the padded height. Any other orientation value adds no space and draws nothing.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    // 水平
    public static final int VERTICAL = 0;
    // 垂直
    public static final int HORIZONTAL = 1;
    /**
     * Thickness in pixels of both the reserved gap and the painted strip; they must match so the
     * divider fills the gap exactly.
     */
    private int dividerSize = 1;
    private int orientation = VERTICAL;
    private Drawable divider =  ResourceUtils.getDrawable(R.drawable.carmodel_drawable_params_div);

    public ItemDecoration(int orientation) {
        this.orientation = orientation;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == VERTICAL) {
            this.drawHorizontalDivider(c, parent);
        } else if (orientation == HORIZONTAL) {
            this.drawVerticalDivider(c, parent);
        }

    }

    private void drawVerticalDivider(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View v = parent.getChildAt(i);
            // Same placement as the horizontal case turned sideways: the strip starts just past
            // the child's right margin.
            int left = v.getRight() + ((RecyclerView.LayoutParams) v.getLayoutParams()).rightMargin;
            int right = left + dividerSize;
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

    }

    private void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: a child whose bottom is 200 with bottomMargin 4 gets a strip from 204 to
            // 205, the one pixel reserved by getItemOffsets.
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else if (orientation == HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
