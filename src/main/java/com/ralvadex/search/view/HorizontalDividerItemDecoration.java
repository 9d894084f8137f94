/*
 * Draws a solid divider below every row of a vertical RecyclerView except the last, and is created
 * through its Builder. getItemOffsets reserves size pixels under each such row and onDraw paints a
 * rectangle into that reserved gap, so both must use the same position test or lines would overlap
 * rows or leave empty gaps.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line between the rows of a vertical list, of the given colour and height, set in by margin on
 * both sides.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int margin;

    /**
     * Private, so instances come only from Builder.build.
     */
    private HorizontalDividerItemDecoration(int color, int size, int margin) {
        paint.setColor(color);
        this.size = size;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row whose adapter position is unknown (-1) or that is the last of state.getItemCount()
        // gets no gap. With 5 items, positions 0 to 3 get size pixels at the bottom and position 4
        // gets none.
        outRect.set(0, 0, 0, position >= 0 && position < state.getItemCount() - 1 ? size : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < state.getItemCount() - 1) {
                // The rectangle runs from the child's bottom edge down size pixels and is inset
                // horizontally by the parent's padding plus margin on each side.
                canvas.drawRect(parent.getPaddingLeft() + margin, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + size, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * Defaults are a 1-pixel line, colour 0 (fully transparent) and margin 0 unless they are
         * set.
         */
        private int size = 1;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorRes(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(color, size, margin);
        }
    }
}
