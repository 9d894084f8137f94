/*
 * Measures and places children in rows, starting a new row when the next child, margins included,
 * would pass the available width. onMeasure counts every row into neededLines but adds only the
 * first maxLines rows to the height; onLayout repeats the same wrapping and gives children in rows
 * past maxLines an empty rectangle. Children skipped when GONE in both passes, and every child
 * must carry MarginLayoutParams, which the layout-params overrides ensure.
 */
package com.ralvadex.libinteraction_qa.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when one does not fit. With a line
 * limit only that many lines show; neededLines tells how many the children would take.
 */
public class FlowLayout extends ViewGroup {
    /**
     * No line limit until setMaxLines is called.
     */
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Counted again on each measure, so a subclass can compare it with the limit; 5 needed lines
     * with maxLines 2 means 3 are hidden.
     */
    protected int neededLines;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * requestLayout makes the height follow the new limit on the next measure.
     */
    protected void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width onMeasure never wraps, so every child counts on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        neededLines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width is counted as used, so each child may measure as wide as the whole spec.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (neededLines == 0 || (bounded && lineWidth + childWidth > width)) {
                // A finished line's height counts only while it is within maxLines.
                if (neededLines > 0 && neededLines <= maxLines) {
                    height += lineHeight;
                }
                neededLines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            widest = Math.max(widest, lineWidth);
        }
        // The last line is never closed inside the loop, so its height is added here under the
        // same rule.
        if (neededLines > 0 && neededLines <= maxLines) {
            height += lineHeight;
        }
        // resolveSize keeps the size within the spec: EXACTLY takes the spec size, AT_MOST the
        // smaller of the two.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right content edge in this view's coordinates, compared with x, which already includes
        // the left padding.
        int width = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // A line wraps only when it already holds a child, so a child wider than the row still
            // gets a line of its own.
            if (x > getPaddingLeft() && x + childWidth > width) {
                line++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Children past the limit get an empty rectangle, so they take no space and cannot be
            // seen.
            if (line > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Failing this check makes ViewGroup convert the params through
     * generateLayoutParams(LayoutParams), which the MarginLayoutParams casts in onMeasure and
     * onLayout rely on.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
