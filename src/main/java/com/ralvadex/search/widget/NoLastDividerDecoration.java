package com.ralvadex.search.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of height pixels and the given colour under each row of a vertical list, set in by
 * marginLeft and marginRight, except under its last skipLast rows.
 */
public class NoLastDividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int skipLast;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint();

    /**
     * orientation: 0 for a vertical list, the only kind it draws.
     */
    public NoLastDividerDecoration(Context context, int orientation, int height, int color, int skipLast,
                                   int marginLeft, int marginRight) {
        this.height = height;
        this.skipLast = skipLast;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        paint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position >= 0 && position < state.getItemCount() - skipLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                canvas.drawRect(parent.getPaddingLeft() + marginLeft, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - marginRight, child.getBottom() + height, paint);
            }
        }
    }
}
