package com.ralvadex.chart.library.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.chart.library.animation.Easing;
import com.ralvadex.chart.library.data.O000O0OO;
import com.ralvadex.chart.library.data.O00oOooO;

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

    public void setData(O000O0OO lineData) {
        O00oOooO data = new O00oOooO();
        data.O000000o(lineData);
        setData(data);
    }

    /**
     * The chart is never zoomed here, so this switch changes nothing.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Same as animateX: the lines are drawn in durationMillis ms. */
    public void O00000Oo(int durationMillis) {
        animateY(durationMillis, Easing.EaseInOutCubic);
    }
}
