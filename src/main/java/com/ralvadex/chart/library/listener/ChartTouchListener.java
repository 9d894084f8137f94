package com.ralvadex.chart.library.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.chart.library.charts.Chart;

import presenter2.Highlight;

/**
 * Base of a chart's touch handling: detects the gestures, reports their start and end to the
 * chart's OnChartGestureListener and toggles the highlight of a tapped value.
 */
public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, ROTATE, SINGLE_TAP, LONG_PRESS
    }

    protected ChartGesture lastGesture = ChartGesture.NONE;

    /**
     * 0 while no gesture of the listener runs; a subclass sets its own mode (6: rotating).
     */
    protected int touchMode = 0;

    protected Highlight lastHighlighted;

    protected final GestureDetector gestureDetector;

    protected final T chart;

    public ChartTouchListener(T chart) {
        this.chart = chart;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public void startAction(MotionEvent me) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, lastGesture);
        }
    }

    public void endAction(MotionEvent me) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, lastGesture);
        }
    }

    /**
     * Highlights h, or clears the highlight when h is null or was highlighted by the last tap.
     */
    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(lastHighlighted)) {
            chart.highlightValue(null);
            lastHighlighted = null;
        } else {
            chart.highlightValue(h);
            lastHighlighted = h;
        }
    }

    protected static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
