package com.ralvadex.carmodel.widget.chart;

import presenter2.fm;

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
import com.ralvadex.chart.library.data.O000O00o;
import com.ralvadex.chart.library.data.O000O0OO;
import com.ralvadex.chart.library.data.O00oOooO;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds one CombinedChart with a bar set and a line set built from ResultData. The data sets,
 * entry lists and data containers are created on the first update and refilled on later ones, so
 * one helper serves one chart.
 */
public class CombinedChartHelper {

    private CombinedChart chart;
    private List<BarEntry> barEntries = new ArrayList<>();
    private List<Entry> lineEntries = new ArrayList<>();
    private O00oOooO combinedData;
    private com.ralvadex.chart.library.data.O00000Oo barDataSet;
    private com.ralvadex.chart.library.data.O000000o barData;
    private O000O0OO lineData;
    private LineDataSet lineDataSet;
    private float barWidth;
    private O000O00o rangeHighlight;
    private AmountMarkerView marker;
    private List<Integer> highlightIndices = new ArrayList<>();
    private Context context;

    /**
     * Any other Chart type throws a RuntimeException. A null context is accepted; then no marker
     * is created and updateData skips the marker text.
     */
    public CombinedChartHelper(Chart chart, Context context) {
        if (!(chart instanceof CombinedChart)) {
            throw new RuntimeException("the chart isn't CombinedChart");
        }
        this.context = context;
        this.chart = (CombinedChart) chart;
        setupChart();
        setupLeftAxis();
        setupXAxis();
    }

    public void updateData(ResultData data, String guidePrice) {
        if (data == null) return;
        if (marker != null) {
            marker.setTvContent(String.format("指导价\n%s万", guidePrice));
        }

        // The first call builds the bar container. Later calls clear it and add back the same
        // reused data set.
        if (barData == null) {
            barData = new com.ralvadex.chart.library.data.O000000o(buildBarDataSet(parseBarEntries(data.bars)));
        } else {
            barData.O0000o0();
            barData.O000000o(buildBarDataSet(parseBarEntries(data.bars)));
        }
        // Bars are drawn at 90% of barWidth. For example, bars "0-10" and "10-20" give barWidth 2,
        // so 1.8 is passed.
        barData.O000000o(barWidth * 0.9f);

        if (lineData == null) {
            lineData = new O000O0OO(buildLineDataSet(parseLineEntries(data.lines)));
        } else {
            lineData.O0000o0();
            lineData.O000000o(buildLineDataSet(parseLineEntries(data.lines)));
        }
        lineData.O00000o0(true);

        // A null or non-numeric guidePrice leaves guide at 0. Float.valueOf(null) throws a
        // NullPointerException, which the broad catch also absorbs.
        float guide = 0f;
        try {
            guide = Float.valueOf(guidePrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This must run after both data sets exist, because it reads barData and writes to
        // lineDataSet and barDataSet.
        toggleDataSetVisibility(guide);
        // Each update adds one more fm object to the chart; none are removed here.
        addLimitLine(guide);

        if (rangeHighlight == null) {
            rangeHighlight = new O000O00o();
        }
        // The range runs from the first status-1 index to the second-to-last one. For example,
        // indices 2, 3, 4 give (2, 3). Fewer than two indices leaves the range unapplied.
        if (highlightIndices.size() >= 2) {
            rangeHighlight.O000000o(highlightIndices.get(0), highlightIndices.get(highlightIndices.size() - 2));
            barData.O000000o(rangeHighlight);
        }

        if (combinedData == null) {
            combinedData = new O00oOooO();
        }
        combinedData.O000000o(barData);
        combinedData.O000000o(lineData);

        chart.setData(combinedData);

        // This runs after setData, and updateXAxisRange then reads the bounds from combinedData.
        chart.O0000Oo0();
        updateXAxisRange();
        chart.O000000o(800, 800, Easing.EaseInOutCubic);
        chart.invalidate();
    }

    private void addLimitLine(float guide) {
        fm limitLine = new fm(guide, 0f, 0);
        chart.O000000o(limitLine);
    }

    private void updateXAxisRange() {
        // Each end is padded by 0.4 times barWidth. With barWidth 2, the range widens by 0.8 on
        // each side.
        chart.getXAxis().O00000o(combinedData.O0000OOo() - barWidth * 0.4f);
        chart.getXAxis().O00000oo(combinedData.O0000Oo0() + barWidth * 0.4f);
    }

    private void toggleDataSetVisibility(float guide) {
        // The two sets receive opposite boolean values, and which one gets true depends on whether
        // guide exceeds barData.O0000Oo0().
        if (guide > barData.O0000Oo0()) {
            lineDataSet.O000000o(true);
            barDataSet.O000000o(false);
        } else {
            lineDataSet.O000000o(false);
            barDataSet.O000000o(true);
        }
    }

    /**
     * Indices are recorded before parsing, so they count positions in lines even when an entry
     * fails to parse. A null or empty list returns the previous entries and keeps the old indices.
     */
    private List<Entry> parseLineEntries(List<Line> lines) {
        if (lines != null && lines.size() > 0) {
            lineEntries.clear();
            highlightIndices.clear();
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).status == 1) {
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

    private List<BarEntry> parseBarEntries(List<Bar> bars) {
        if (!CollectionUtils.isEmpty(bars)) {
            barEntries.clear();
            barWidth = 0;
            for (Bar bar : bars) {
                // Only a NumberFormatException is caught. A value without "-" makes xAxis[1] throw
                // ArrayIndexOutOfBoundsException out of this method.
                String[] xAxis = bar.xAxis.split("-");
                try {
                    float xFrom = Float.valueOf(xAxis[0]);
                    float xTo = Float.valueOf(xAxis[1]);
                    barWidth += xTo - xFrom;
                    // Each bar sits at the midpoint of its range; for example, "10-20" gives x 15.
                    barEntries.add(new BarEntry(xFrom + (xTo - xFrom) / 2, Float.valueOf(bar.yAxis)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The sum of spans is divided by 10 whatever the bar count. A null or empty list skips
            // the block, so barWidth and the entries keep their previous values.
            barWidth /= 10;
        }
        return barEntries;
    }

    private LineDataSet buildLineDataSet(List<Entry> lineEntries) {
        if (lineDataSet == null) {
            lineDataSet = new LineDataSet(lineEntries, "lineData set");
            lineDataSet.O000000o(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.O0000O0o(false);
            lineDataSet.O00000oO(false);
            lineDataSet.O00000o(0);
            lineDataSet.O0000OOo(Color.parseColor("#FF4B3B"));
            lineDataSet.O0000OOo(false);
            lineDataSet.O00000Oo(false);
            lineDataSet.O000000o(false);
            lineDataSet.O0000Oo(1f);
            // The line set is bound to the right axis and the bars to the left axis.
            lineDataSet.O000000o(YAxis.AxisDependency.RIGHT);
        } else {
            // Refill path. It relies on chart.getData() already holding data from an earlier
            // updateData call.
            lineDataSet.O00000o(lineEntries);
            chart.getData().O00000o0();
            chart.O0000Oo0();
        }
        return lineDataSet;
    }

    private com.ralvadex.chart.library.data.O00000Oo buildBarDataSet(List<BarEntry> barEntries) {
        if (barDataSet == null) {
            barDataSet = new com.ralvadex.chart.library.data.O00000Oo(barEntries, "barData set");
            barDataSet.O000000o(new int[]{Color.parseColor("#603377FF")});
            barDataSet.O00000Oo(false);
            barDataSet.O00000o0(0);
            barDataSet.O000000o(true);
            barDataSet.O000000o(YAxis.AxisDependency.LEFT);
        } else {
            barDataSet.O00000o(barEntries);
            chart.getData().O00000o0();
            chart.O0000Oo0();
        }
        return barDataSet;
    }

    private void setupChart() {
        chart.getDescription().O0000Oo0(false);
        chart.setDrawGridBackground(false);
        // Touch is disabled, so the marker can only appear through highlights set in code.
        chart.setTouchEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.getLegend().O0000Oo0(false);
        chart.setNoDataText("还没有任何数据哦");
        chart.setDrawMarkers(true);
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
        leftAxis.O00000o(0f);
        leftAxis.O000000o(1f);
        leftAxis.O000000o(Color.parseColor("#DAD9E2"));
        leftAxis.O00000oO(Color.parseColor("#646464"));
        leftAxis.O0000Ooo(11f);
        leftAxis.O00000Oo(Color.parseColor("#3377FF"));
        leftAxis.O000000o(true);
        leftAxis.O000000o("条");

        // The right axis is also configured in this method.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.O00000o(0f);
        rightAxis.O0000Oo0(false);
    }

    private void setupXAxis() {
        XAxis xAxis = chart.getXAxis();
        xAxis.O000000o(XAxis.XAxisPosition.BOTTOM);
        xAxis.O00000Oo(false);
        xAxis.O000000o(1f);
        xAxis.O00000oO(false);
        xAxis.O00000Oo(Color.parseColor("#3377FF"));
    }
}
