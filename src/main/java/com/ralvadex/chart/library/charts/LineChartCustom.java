package com.ralvadex.chart.library.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.chart.library.animation.Easing;
import com.ralvadex.chart.library.data.LineData;
import com.ralvadex.chart.library.data.CombinedData;

/**
 * A chart of lines only.
 */
public class LineChartCustom extends CombinedChart {

    public LineChartCustom(Context context) {
        super(context);
    }

    public LineChartCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData lineData) {
        CombinedData data = new CombinedData();
        data.setData(lineData);
        setData(data);
    }

    /**
     * The chart is never zoomed here, so this switch changes nothing.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The values grow from the axis in durationMillis ms. */
    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EaseInOutCubic);
    }
}
