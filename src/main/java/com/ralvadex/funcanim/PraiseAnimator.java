/*
 * Each start call adds a new "+1" TextView to the page's content frame and places it over the
 * view. It then moves the label up by the view's height while fading it over 600 ms, and removes
 * it when done, so taps can overlap without sharing state. Nothing happens when the context leads
 * to no Activity or the view is null.
 */
package com.ralvadex.funcanim;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The praise feedback: a "+1" rises from the praised view's centre, moved by the given offset,
 * and fades out over the page.
 */
public class PraiseAnimator {
    private static final long DURATION_MS = 600;
    private final Context context;

    public PraiseAnimator(Context context) {
        this.context = context;
    }

    public void start(View view, int offsetX, int offsetY) {
        Activity activity = findActivity(context);
        if (activity == null || view == null) {
            return;
        }
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        int[] viewAt = new int[2];
        int[] contentAt = new int[2];
        view.getLocationInWindow(viewAt);
        content.getLocationInWindow(contentAt);
        final TextView plusOne = new TextView(activity);
        plusOne.setText("+1");
        plusOne.setTextColor(Color.parseColor("#FE4B3A"));
        // Measuring first gives the label's size, which is needed to centre it before any layout
        // pass.
        plusOne.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Window positions are made relative to the content frame; e.g. a view at x 300 that is
        // 100 wide, content at x 0, a 20-wide label and offset 0 give x 340.
        plusOne.setX(viewAt[0] - contentAt[0] + view.getWidth() / 2f - plusOne.getMeasuredWidth() / 2f + offsetX);
        plusOne.setY(viewAt[1] - contentAt[1] + view.getHeight() / 2f - plusOne.getMeasuredHeight() / 2f + offsetY);
        content.addView(plusOne, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        plusOne.animate().translationYBy(-view.getHeight()).alpha(0f).setDuration(DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                content.removeView(plusOne);
            }
        }).start();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; a context that is not a wrapper
     * and not an Activity gives null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
