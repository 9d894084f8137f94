package com.ralvadex.chart.library.listener;

import presenter2.Highlight;

import com.ralvadex.chart.library.data.Entry;

/**
 * Implementations receive both the selected entry and the highlight that located it.
 */
public interface OnChartValueSelectedListener {

    /**
     * Called when a value has been selected inside the chart.
     */
    void onValueSelected(Entry e, Highlight h);

    /**
     * Called when nothing has been selected or an "un-select" has been made.
     */
    void onNothingSelected();
}
