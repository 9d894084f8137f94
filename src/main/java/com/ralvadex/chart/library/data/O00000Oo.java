package com.ralvadex.chart.library.data;

import java.util.List;

/**
 * A series of bars: one bar per entry, at its x and as high as its y.
 */
public class O00000Oo extends DataSet<BarEntry> {
    private int[] colors;

    public O00000Oo(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Same as setColors. */
    public void O000000o(int[] colors) {
        this.colors = colors;
        if (colors != null && colors.length > 0) {
            O0000OOo(colors[0]);
        }
    }

    /** Same as setValueTextColor. */
    public void O00000o0(int color) {
        O00000o(color);
    }

    /**
     * The colour of the bar at index, going round the colours given.
     */
    public int getColor(int index) {
        return colors == null || colors.length == 0 ? getColor() : colors[index % colors.length];
    }
}
