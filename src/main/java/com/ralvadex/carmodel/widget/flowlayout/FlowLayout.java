/*
 * Measures and places children in rows. onMeasure wraps the children into lines to size the view
 * and counts the lines they need. onLayout then repeats the same wrapping on the final width to
 * fill mAllViews and mLineHeight, and places each line below the one before it. mMaxLines, which
 * TagFlowLayout sets through setOpen, limits the measured height and the lines that get placed;
 * children on later lines get an empty frame at the top-left. Both passes add margins to each
 * child's size, so children need MarginLayoutParams, and the layout-param overrides supply them.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit.
 * getAllViews holds the children of each line as the last layout placed them.
 */
public class FlowLayout extends ViewGroup {

    /**
     * One list per line, in child order; each onLayout clears and refills it, so a caller holding
     * the list from getAllViews sees the newest lines.
     */
    protected List<List<View>> mAllViews = new ArrayList<>();
    /**
     * Height of the line at the same index in mAllViews: its tallest child plus that child's
     * vertical margins.
     */
    protected List<Integer> mLineHeight = new ArrayList<>();
    /** Lines shown at most; 0 shows them all. */
    protected int mMaxLines;
    /** Number of lines that all children need, from the last measure. */
    protected int mNeededLines;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Room for one line inside the padding; with an UNSPECIFIED width nothing wraps and all
        // children share a single line.
        int available = modeWidth == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        int shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild takes off only this view's padding, not the child's margins, which are
            // added to the child's size just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child starts a new line when it would overflow, but never on an empty line, so a
            // child wider than the room gets a line of its own; with 300 available, a line at 200
            // and a child of 120, 320 > 300 starts a new line at 120.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lines++;
                if (mMaxLines <= 0 || lines <= mMaxLines) {
                    shownHeight = height;
                }
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The loop never closes the last line itself; with no visible children lineWidth is still
        // 0 and no line is counted.
        if (lineWidth > 0) {
            width = Math.max(width, lineWidth);
            height += lineHeight;
            lines++;
            if (mMaxLines <= 0 || lines <= mMaxLines) {
                shownHeight = height;
            }
        }
        // Counts every line, including those past mMaxLines; TagFlowLayout compares it with
        // FOLD_LINES.
        mNeededLines = lines;
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : shownHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are rebuilt from scratch each pass, so lines from an earlier child set never
        // linger.
        mAllViews.clear();
        mLineHeight.clear();
        // Wrapping here follows the same rule as onMeasure, but against the width this view
        // actually got.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!lineViews.isEmpty() && lineWidth + childWidth > width) {
                mAllViews.add(lineViews);
                mLineHeight.add(lineHeight);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        if (!lineViews.isEmpty()) {
            mAllViews.add(lineViews);
            mLineHeight.add(lineHeight);
        }

        int top = getPaddingTop();
        for (int line = 0; line < mAllViews.size(); line++) {
            boolean shown = mMaxLines <= 0 || line < mMaxLines;
            int left = getPaddingLeft();
            for (View child : mAllViews.get(line)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (shown) {
                    int lc = left + lp.leftMargin;
                    int tc = top + lp.topMargin;
                    // Each child sits at the line's top plus its own top margin; a child shorter
                    // than its line is not centred in it.
                    child.layout(lc, tc, lc + child.getMeasuredWidth(), tc + child.getMeasuredHeight());
                } else {
                    child.layout(0, 0, 0, 0);
                }
                // Advancing by the full width with margins puts the next child's left margin right
                // after this child's right margin.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += mLineHeight.get(line);
        }
    }

    /**
     * The live list, not a copy, and only as correct as the most recent onLayout.
     */
    public List<List<View>> getAllViews() {
        return mAllViews;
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
     * Rejecting other params makes addView convert them through
     * generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
