package com.ralvadex.chart.library.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.chart.library.listener.PieRadarChartTouchListener;

/**
 * Base of the round charts, which the finger turns around their centre.
 */
public abstract class PieRadarChartBase<T> extends Chart<T> {
    /**
     * The angle in degrees from the right, clockwise; 270 puts the start at the top.
     */
    private float rotationAngle = 270f;
    /**
     * The angle as set, not brought into [0, 360).
     */
    private float rawRotationAngle = 270f;
    private boolean rotateEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
        chartTouchListener = new PieRadarChartTouchListener(this);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartTouchListener = new PieRadarChartTouchListener(this);
    }

    public boolean isRotationEnabled() {
        return rotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getRawRotationAngle() {
        return rawRotationAngle;
    }

    public void setRotationAngle(float angle) {
        rawRotationAngle = angle;
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    /**
     * The angle of a point around the centre, in degrees clockwise from the top of the chart: 0
     * above the centre, 90 to its right.
     */
    public float getAngleForPoint(float x, float y) {
        double tx = x - getWidth() / 2f;
        double ty = y - getHeight() / 2f;
        double angle = Math.toDegrees(Math.atan2(tx, -ty));
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    /**
     * Runs while the view draws, so a released spin slows down frame by frame.
     */
    @Override
    public void computeScroll() {
        if (chartTouchListener instanceof PieRadarChartTouchListener) {
            ((PieRadarChartTouchListener) chartTouchListener).decelerate();
        }
    }
}
