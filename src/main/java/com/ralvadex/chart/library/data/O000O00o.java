package com.ralvadex.chart.library.data;

/**
 * A run of bars, from one index to another, drawn in the bars' full colour.
 */
public class O000O00o {
    private int from = -1;
    private int to = -1;

    /** Same as setRange: the bars from index from to index to, both included. */
    public void O000000o(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public boolean contains(int index) {
        return index >= from && index <= to;
    }
}
