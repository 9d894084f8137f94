package com.ralvadex.chart.library.data;

import java.util.List;

/**
 * A series of bars: one bar per entry, at its x and as high as its y.
 */
public class BarDataSet extends DataSet<BarEntry> {
    private int[] colors;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        if (colors != null && colors.length > 0) {
            setColor(colors[0]);
        }
    }

    /**
     * The colour of the bar at index, going round the colours given.
     */
    public int getColor(int index) {
        return colors == null || colors.length == 0 ? getColor() : colors[index % colors.length];
    }
}
