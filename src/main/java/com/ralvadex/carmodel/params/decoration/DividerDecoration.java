/*
 * Paints a drawable divider after each RecyclerView child: to its right in a horizontal list, or
 * below it in a vertical one. getItemOffsets reserves the gap, sized by the drawable's intrinsic
 * width or height. onDraw then fills that gap by setting the drawable's bounds for each attached
 * child, before the items themselves are drawn.
 */
package com.ralvadex.carmodel.params.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once from carmodel_param_table_divider and reused for every child by resetting its
     * bounds before each draw.
     */
    private final Drawable divider;
    /**
     * Compared against LinearLayoutManager.HORIZONTAL and VERTICAL; any other value draws nothing
     * and reserves no space.
     */
    private final int orientation;
    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        final int[] attrs = new int[]{
                android.R.attr.listDivider};
        divider = context.getResources().getDrawable(R.drawable.carmodel_param_table_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDivider(c, parent, state);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDivider(c, parent, state);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The super call zeroes outRect, so only the trailing edge grows: with a 1px tall drawable
        // in a vertical list, each child gets a 1px gap below it.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }


    // 绘制纵向 item 分割线
    private void drawVerticalDivider(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Bounds start at the child's right edge, widen by the intrinsic width and span the
            // child's top to bottom, which lands in the space reserved by getItemOffsets.
            final int top = child.getRight();
            final int bottom = child.getTop();
            final int bot = top + divider.getIntrinsicWidth();
            final int right1 = child.getBottom();
            divider.setBounds(top, bottom, bot, right1);
            divider.draw(canvas);
        }
    }

    // 绘制横向 item 分割线
    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int left1 = child.getLeft();
            final int top = child.getBottom();
            final int right1 = child.getRight();
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left1, top, right1, bottom);
            divider.draw(canvas);
        }
    }
}
