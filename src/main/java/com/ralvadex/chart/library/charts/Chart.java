package com.ralvadex.chart.library.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralvadex.chart.library.listener.ChartTouchListener;
import com.ralvadex.chart.library.listener.OnChartGestureListener;

import presenter2.Highlight;

/**
 * Base view of the charts: the settings of touch, highlighting and drag deceleration, and the
 * touch listener that handles the events. T is the type of the values that the chart shows.
 */
public abstract class Chart<T> extends ViewGroup {
    private OnChartGestureListener gestureListener;
    private boolean highLightPerTapEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private Highlight highlighted;

    protected ChartTouchListener<?> chartTouchListener;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        this.gestureListener = l;
    }

    public boolean isHighLightPerTapEnabled() {
        return highLightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highLightPerTapEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    /**
     * The share of the rotation speed kept at each frame after the finger is lifted.
     */
    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /**
     * The value under a touch point. This base chart holds no values, so there is none.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /**
     * Highlights a value, or clears the highlight with null.
     */
    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    /**
     * Keeps the parents (a scroll view, a pager) from taking over the gesture.
     */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chartTouchListener == null) {
            return super.onTouchEvent(event);
        }
        return chartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
