package com.ralvadex.chart.library.data;

/**
 * The bar series of a chart, their bar width and the run of bars that stands out.
 */
public class O000000o extends ChartData<O00000Oo> {
    private float barWidth = 0.85f;
    private O000O00o highlightedRange;

    public O000000o(O00000Oo... sets) {
        super(sets);
    }

    /** Same as addDataSet. */
    public void O000000o(O00000Oo set) {
        dataSets.add(set);
    }

    /** Same as setBarWidth, in x values. */
    public void O000000o(float width) {
        barWidth = width;
    }

    /** The run of bars drawn in full colour; the others are drawn lighter. */
    public void O000000o(O000O00o range) {
        highlightedRange = range;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public O000O00o getHighlightedRange() {
        return highlightedRange;
    }
}
