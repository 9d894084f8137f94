package com.ralvadex.chart.library.data;

/**
 * One bar: its position and its height.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    /**
     * The values of a stacked bar, bottom first; null, as this entry holds one value.
     */
    public float[] getYVals() {
        return null;
    }
}
