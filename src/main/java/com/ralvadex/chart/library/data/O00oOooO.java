package com.ralvadex.chart.library.data;

/**
 * The data of a chart that draws bars and lines together; its bounds are those of both.
 */
public class O00oOooO extends ChartData<DataSet<? extends Entry>> {
    private O000000o barData;
    private O000O0OO lineData;

    /** Same as setData(BarData). */
    public void O000000o(O000000o barData) {
        this.barData = barData;
        rebuild();
    }

    /** Same as setData(LineData). */
    public void O000000o(O000O0OO lineData) {
        this.lineData = lineData;
        rebuild();
    }

    @Override
    public void O00000o0() {
        rebuild();
    }

    private void rebuild() {
        dataSets.clear();
        if (barData != null) {
            dataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            dataSets.addAll(lineData.getDataSets());
        }
    }

    public O000000o getBarData() {
        return barData;
    }

    public O000O0OO getLineData() {
        return lineData;
    }
}
