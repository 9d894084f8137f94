package com.ralvadex.chart.library.data;

/**
 * The line series of a chart.
 */
public class O000O0OO extends ChartData<LineDataSet> {

    public O000O0OO(LineDataSet... sets) {
        super(sets);
    }

    /** Same as addDataSet. */
    public void O000000o(LineDataSet set) {
        dataSets.add(set);
    }
}
