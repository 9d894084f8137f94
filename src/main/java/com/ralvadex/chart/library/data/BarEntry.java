package com.ralvadex.chart.library.data;

/**
 * One bar: its position and its height.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
