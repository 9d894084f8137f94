package com.ralvadex.carmodel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A panel that slides in from one edge of its parent and out again. It starts closed (moved off
 * the edge). While it moves, the scroll listener gets how many pixels of the panel are visible.
 */
public class SlidingLayer extends FrameLayout {
    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    private static final long DURATION_MS = 250;

    private int stickTo = STICK_TO_RIGHT;
    private int offsetDistance;
    private boolean opened;
    private boolean laidOut;
    private ValueAnimator animator;
    private OnScrollListener scrollListener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Pixels of the panel that stay visible while it is closed. */
    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = Math.max(0, offsetDistance);
        applyPosition(opened ? 0 : hiddenDistance());
    }

    /** One of the STICK_TO_ constants: the edge the panel slides from. */
    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        applyPosition(opened ? 0 : hiddenDistance());
    }

    public int getStickTo() {
        return stickTo;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean smooth) {
        setOpened(true, smooth);
    }

    public void closeLayer(boolean smooth) {
        setOpened(false, smooth);
    }

    private void setOpened(boolean open, boolean smooth) {
        opened = open;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = open ? 0 : hiddenDistance();
        if (!smooth || !laidOut) {
            applyPosition(target);
            return;
        }
        animator = ValueAnimator.ofFloat(currentDistance(), target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyPosition((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        laidOut = true;
        if (changed && (animator == null || !animator.isRunning())) {
            applyPosition(opened ? 0 : hiddenDistance());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An open panel consumes touches so they do not reach the views below it.
        return opened || super.onTouchEvent(event);
    }

    private boolean horizontal() {
        return stickTo != STICK_TO_TOP && stickTo != STICK_TO_BOTTOM;
    }

    private int size() {
        return horizontal() ? getWidth() : getHeight();
    }

    /** Distance the panel moves out while closed. */
    private float hiddenDistance() {
        return Math.max(0, size() - offsetDistance);
    }

    private float currentDistance() {
        float t = horizontal() ? getTranslationX() : getTranslationY();
        return Math.abs(t);
    }

    private void applyPosition(float distance) {
        float sign = (stickTo == STICK_TO_LEFT || stickTo == STICK_TO_TOP) ? -1f : 1f;
        if (horizontal()) {
            setTranslationX(sign * distance);
            setTranslationY(0);
        } else {
            setTranslationY(sign * distance);
            setTranslationX(0);
        }
        if (scrollListener != null) {
            scrollListener.onScroll(Math.round(Math.max(0, size() - distance)));
        }
    }

    /** Receives the visible part of the panel, in pixels, whenever it moves. */
    public interface OnScrollListener {
        void onScroll(int offset);
    }
}
