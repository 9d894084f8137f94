package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red badge over a view: a dot (type 0) or the number (type 1), hidden at 0. The badge goes into
 * the view's parent, at the view's top right corner moved by the margins.
 */
public class BadgeHelper extends TextView {
    private int badgeType;
    private boolean overlap;
    private final int[] margins = new int[4];
    private boolean showWhenEmpty = true;

    public BadgeHelper(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setVisibility(GONE);
    }

    public BadgeHelper setBadgeType(int type) {
        badgeType = type;
        return this;
    }

    /**
     * Whether the badge lies over the view (rather than beside it).
     */
    public BadgeHelper setBadgeOverlap(boolean overlap) {
        this.overlap = overlap;
        return this;
    }

    public BadgeHelper setBadgeMargins(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
        return this;
    }

    /**
     * Whether the badge may show without text, as a dot.
     */
    public BadgeHelper setShowWhenEmpty(boolean showWhenEmpty) {
        this.showWhenEmpty = showWhenEmpty;
        return this;
    }

    public void setBadgeSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    public BadgeHelper create() {
        int size = (int) (getResources().getDisplayMetrics().density * (badgeType == 1 ? 16 : 8));
        setMinWidth(size);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        return this;
    }

    /**
     * Wraps the view in a frame (in its place in its parent) that also holds the badge.
     */
    public void bindToTargetView(View target) {
        if (getParent() != null) {
            // Already beside its view.
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = new FrameLayout(getContext());
        frame.setClipChildren(false);
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = overlap ? Gravity.TOP | Gravity.END : Gravity.END | Gravity.CENTER_VERTICAL;
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        frame.addView(this, params);
    }

    public void setBadgeNumber(int number) {
        setText(badgeType == 1 ? (number > 99 ? "99+" : String.valueOf(number)) : "");
        setVisibility(number > 0 && (showWhenEmpty || badgeType == 1) ? VISIBLE : GONE);
    }
}
