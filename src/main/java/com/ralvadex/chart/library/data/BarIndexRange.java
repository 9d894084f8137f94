package com.ralvadex.chart.library.data;

/**
 * A run of bars, from one index to another, drawn in the bars' full colour.
 */
public class BarIndexRange {
    private int from = -1;
    private int to = -1;

    /** The bars from index from to index to, both included. */
    public void setRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public boolean contains(int index) {
        return index >= from && index <= to;
    }
}
