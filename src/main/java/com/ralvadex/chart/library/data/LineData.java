package com.ralvadex.chart.library.data;

/**
 * The line series of a chart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... sets) {
        super(sets);
    }

    public void addDataSet(LineDataSet set) {
        dataSets.add(set);
    }
}
