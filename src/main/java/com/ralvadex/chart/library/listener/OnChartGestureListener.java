/*
 * Callbacks a chart sends around touch gestures; as ChartTouchListener's startAction and endAction
 * show, the start and end calls carry the last gesture performed.
 */
package com.ralvadex.chart.library.listener;

import android.view.MotionEvent;

/**
 * Told of the gestures made on a chart.
 */
public interface OnChartGestureListener {

    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);
}
