package com.ralvadex.chart.library.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.chart.library.data.PieEntry;

/**
 * A pie of PieEntry slices, whose labels show percentages when percent values are used.
 */
public class PieChart extends PieRadarChartBase<PieEntry> {
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }
}
