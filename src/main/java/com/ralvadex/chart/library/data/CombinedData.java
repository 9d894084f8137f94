package com.ralvadex.chart.library.data;

/**
 * The data of a chart that draws bars and lines together; its bounds are those of both.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData barData) {
        this.barData = barData;
        rebuild();
    }

    public void setData(LineData lineData) {
        this.lineData = lineData;
        rebuild();
    }

    @Override
    public void notifyDataChanged() {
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

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }
}
