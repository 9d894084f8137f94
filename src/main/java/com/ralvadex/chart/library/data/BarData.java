package com.ralvadex.chart.library.data;

/**
 * The bar series of a chart, their bar width and the run of bars that stands out.
 */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;
    private BarIndexRange highlightedRange;

    public BarData(BarDataSet... sets) {
        super(sets);
    }

    public void addDataSet(BarDataSet set) {
        dataSets.add(set);
    }

    /** In x values. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    /** The run of bars drawn in full colour; the others are drawn lighter. */
    public void setHighlightedRange(BarIndexRange range) {
        highlightedRange = range;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public BarIndexRange getHighlightedRange() {
        return highlightedRange;
    }
}
