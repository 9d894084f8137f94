/*
 * Configures a CombinedChart once and then refills it with a bar set drawn behind a line set. The
 * constructor rejects any other chart type and applies the chart, left-axis and x-axis settings,
 * and updateData is the entry point for each refresh. updateData parses bars and lines into reused
 * entry lists and feeds them into one bar set and one line set, both created on first use. It then
 * picks which set accepts highlights, replaces the limit line, applies a bar index range, and
 * hands the shared CombinedData to the chart. The parsers leave barWidth and highlightIndices
 * behind for the later steps of updateData to read.
 */
package com.ralvadex.carmodel.widget.chart;

import presenter2.LimitLine;

import android.content.Context;
import android.graphics.Color;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.Bar;
import com.ralvadex.carmodel.bean.Line;
import com.ralvadex.carmodel.bean.ResultData;
import com.ralvadex.chart.library.animation.Easing;
import com.ralvadex.chart.library.charts.Chart;
import com.ralvadex.chart.library.charts.CombinedChart;
import com.ralvadex.chart.library.components.XAxis;
import com.ralvadex.chart.library.components.YAxis;
import com.ralvadex.chart.library.data.BarEntry;
import com.ralvadex.chart.library.data.Entry;
import com.ralvadex.chart.library.data.LineDataSet;
import com.ralvadex.chart.library.data.BarIndexRange;
import com.ralvadex.chart.library.data.LineData;
import com.ralvadex.chart.library.data.CombinedData;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartHelper {

    private CombinedChart chart;
    private List<BarEntry> barEntries = new ArrayList<>();
    private List<Entry> lineEntries = new ArrayList<>();
    private CombinedData combinedData;
    private com.ralvadex.chart.library.data.BarDataSet barDataSet;
    private com.ralvadex.chart.library.data.BarData barData;
    private LineData lineData;
    private LineDataSet lineDataSet;
    /**
     * One tenth of the summed bar spans, set by parseBarEntries; bars are drawn 0.9 of it wide and
     * the x axis is padded by 0.4 of it on each side.
     */
    private float barWidth;
    private BarIndexRange rangeHighlight;
    private AmountMarkerView marker;
    /**
     * Positions in the lines list whose status is 1, refilled by parseLineEntries and read by
     * updateData to set the bar highlight range.
     */
    private List<Integer> highlightIndices = new ArrayList<>();
    private Context context;

    public CombinedChartHelper(Chart chart, Context context) {
        if (!(chart instanceof CombinedChart)) {
            throw new RuntimeException("the chart isn't CombinedChart");
        }
        // The context is stored before setupChart runs, since setupChart builds the marker only
        // when a context exists.
        this.context = context;
        this.chart = (CombinedChart) chart;
        setupChart();
        setupLeftAxis();
        setupXAxis();
    }

    public void updateData(ResultData data, String guidePrice) {
        if (data == null) return;
        if (marker != null) {
            // The raw guidePrice string goes into the marker text even when it is not numeric,
            // while the parse below falls back to 0.
            marker.setTvContent(String.format("指导价\n%s万", guidePrice));
        }

        // On later calls buildBarDataSet notifies chart.getData(), which the previous updateData
        // set, and the same data set object is re-added after clearValues.
        if (barData == null) {
            barData = new com.ralvadex.chart.library.data.BarData(buildBarDataSet(parseBarEntries(data.bars)));
        } else {
            barData.clearValues();
            barData.addDataSet(buildBarDataSet(parseBarEntries(data.bars)));
        }
        // Example: bars "10-20" and "20-40" sum their spans to 30, so barWidth is 3 and each bar
        // is drawn 2.7 wide.
        barData.setBarWidth(barWidth * 0.9f);

        if (lineData == null) {
            lineData = new LineData(buildLineDataSet(parseLineEntries(data.lines)));
        } else {
            lineData.clearValues();
            lineData.addDataSet(buildLineDataSet(parseLineEntries(data.lines)));
        }
        lineData.setDrawValues(true);

        float guide = 0f;
        try {
            // Float.valueOf throws NumberFormatException on non-numeric text and
            // NullPointerException on null; catching Exception covers both and leaves guide at 0.
            guide = Float.valueOf(guidePrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toggleDataSetVisibility(guide);
        // Each update replaces the guide line of the one before.
        addLimitLine(guide);

        if (rangeHighlight == null) {
            rangeHighlight = new BarIndexRange();
        }
        // The range runs from the first status-1 index to the second-to-last one. For example,
        // indices 2, 3, 4 give (2, 3). Fewer than two indices leaves the range unapplied.
        if (highlightIndices.size() >= 2) {
            rangeHighlight.setRange(highlightIndices.get(0), highlightIndices.get(highlightIndices.size() - 2));
            barData.setHighlightedRange(rangeHighlight);
        }

        if (combinedData == null) {
            combinedData = new CombinedData();
        }
        combinedData.setData(barData);
        combinedData.setData(lineData);

        chart.setData(combinedData);

        chart.notifyDataSetChanged();
        // Reads the x bounds of the data just set and the barWidth from this update's bars.
        updateXAxisRange();
        chart.animateXY(800, 800, Easing.EaseInOutCubic);
        chart.invalidate();
    }

    private void addLimitLine(float guide) {
        LimitLine limitLine = new LimitLine(guide, 0f, 0);
        chart.removeAllLimitLines();
        chart.addLimitLine(limitLine);
    }

    private void updateXAxisRange() {
        // With bar centers 15 and 30 and barWidth 3 as the only x values, the axis runs from 13.8
        // to 31.2.
        chart.getXAxis().setAxisMinimum(combinedData.getXMin() - barWidth * 0.4f);
        chart.getXAxis().setAxisMaximum(combinedData.getXMax() + barWidth * 0.4f);
    }

    private void toggleDataSetVisibility(float guide) {
        // The two sets receive opposite boolean values, and which one gets true depends on whether
        // guide exceeds barData.getXMax().
        if (guide > barData.getXMax()) {
            lineDataSet.setHighlightEnabled(true);
            barDataSet.setHighlightEnabled(false);
        } else {
            lineDataSet.setHighlightEnabled(false);
            barDataSet.setHighlightEnabled(true);
        }
    }

    /**
     * A null or empty list leaves both lineEntries and highlightIndices as the previous update
     * left them.
     */
    private List<Entry> parseLineEntries(List<Line> lines) {
        if (lines != null && lines.size() > 0) {
            lineEntries.clear();
            highlightIndices.clear();
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).status == 1) {
                    // The index is recorded before parsing, so it counts positions in lines even
                    // when that line's entry is dropped for a bad number.
                    highlightIndices.add(i);
                }
                try {
                    lineEntries.add(new Entry(Float.valueOf(lines.get(i).xAxis), Float.valueOf(lines.get(i).yAxis)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return lineEntries;
    }

    /**
     * A null or empty list keeps the previous entries and barWidth; otherwise both are rebuilt.
     */
    private List<BarEntry> parseBarEntries(List<Bar> bars) {
        if (!CollectionUtils.isEmpty(bars)) {
            barEntries.clear();
            barWidth = 0;
            for (Bar bar : bars) {
                String[] xAxis = bar.xAxis.split("-");
                try {
                    float xFrom = Float.valueOf(xAxis[0]);
                    float xTo = Float.valueOf(xAxis[1]);
                    // The span is added before yAxis is parsed, so a bar whose yAxis fails still
                    // widens barWidth but adds no entry.
                    barWidth += xTo - xFrom;
                    // Each bar is placed at the middle of its range, so "10-20" gives x 15.
                    barEntries.add(new BarEntry(xFrom + (xTo - xFrom) / 2, Float.valueOf(bar.yAxis)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The sum is divided by 10 whatever the number of bars.
            barWidth /= 10;
        }
        return barEntries;
    }

    private LineDataSet buildLineDataSet(List<Entry> lineEntries) {
        // Styling happens only when the set is first created; later calls just swap in the new
        // entries and notify the chart.
        if (lineDataSet == null) {
            lineDataSet = new LineDataSet(lineEntries, "lineData set");
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextColor(0);
            lineDataSet.setColor(Color.parseColor("#FF4B3B"));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setLineWidth(1f);
            // The line depends on the right axis, which setupLeftAxis disables but still pins to a
            // minimum of 0.
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        } else {
            lineDataSet.setValues(lineEntries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        return lineDataSet;
    }

    private com.ralvadex.chart.library.data.BarDataSet buildBarDataSet(List<BarEntry> barEntries) {
        if (barDataSet == null) {
            barDataSet = new com.ralvadex.chart.library.data.BarDataSet(barEntries, "barData set");
            barDataSet.setColors(new int[]{Color.parseColor("#603377FF")});
            barDataSet.setDrawValues(false);
            barDataSet.setValueTextColor(0);
            barDataSet.setHighlightEnabled(true);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        } else {
            barDataSet.setValues(barEntries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        return barDataSet;
    }

    private void setupChart() {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText("还没有任何数据哦");
        chart.setDrawMarkers(true);
        // Without a context no marker is created, and updateData then skips the marker text.
        if (context != null) {
            marker = new AmountMarkerView(context, R.layout.carmodel_chart_custom_marker_view);
            chart.setMarker(marker);
            marker.setChartView(chart);
        }

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
    }

    private void setupLeftAxis() {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setGridColor(Color.parseColor("#DAD9E2"));
        leftAxis.setTextColor(Color.parseColor("#646464"));
        leftAxis.setTextSize(11f);
        leftAxis.setAxisLineColor(Color.parseColor("#3377FF"));
        leftAxis.setDrawLabels(true);
        leftAxis.setUnit("条");

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
    }

    private void setupXAxis() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(Color.parseColor("#3377FF"));
    }
}
