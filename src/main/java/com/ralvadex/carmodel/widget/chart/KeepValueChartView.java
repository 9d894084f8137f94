/*
 * Hosts a LineChartCustom in this LinearLayout and plots one line of points, x from dataYear and y
 * from premiumrate. Both constructors go through init, which inflates the layout into this view,
 * styles the container and configures the chart and its PercentMarkerView once. setData builds a
 * new LineData through createChartData, which also replaces the entries list. setData then scans
 * that list to highlight the point at x 5, so createChartData must run before the scan.
 */
package com.ralvadex.carmodel.widget.chart;

import presenter2.DimenUtil;
import presenter2.GroupedPercentFormatter;
import presenter2.Highlight;
import presenter2.YearFormatter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.KeepValueBean;
import com.ralvadex.chart.library.charts.LineChartCustom;
import com.ralvadex.chart.library.components.XAxis;
import com.ralvadex.chart.library.components.YAxis;
import com.ralvadex.chart.library.data.Entry;
import com.ralvadex.chart.library.data.LineDataSet;
import com.ralvadex.chart.library.data.LineData;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class KeepValueChartView extends LinearLayout{
    private LineChartCustom lineChart;
    private Context context;
    /**
     * Rebuilt by each createChartData call and read afterwards by setData.
     */
    private ArrayList<Entry> entries;

    public KeepValueChartView(Context context) {
        super(context);
        init(context);
    }

    public KeepValueChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflating with this as root and attach set to true adds the layout's views to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_chart_car_keep_value_view, this, true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10 dp bottom padding is converted to pixels for this context.
        setPadding(0, 0, 0, ResourceUtils.dpToPx(this.context, 10f));
        setLayoutParams(lp);
        setBackgroundResource(R.drawable.carmodel_chart_car_keep_value_view_bg);
        setOrientation(LinearLayout.VERTICAL);
        lineChart = (LineChartCustom) view.findViewById(R.id.carmodel_line_chart);
        setupChart();
    }

    private void setupChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setNoDataText("还没有任何数据哦");

        //set xaxis
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis starts at 1 and labels its values through YearFormatter.
        xAxis.setAxisMinimum(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new YearFormatter());
        xAxis.setAxisLineColor(0);
        xAxis.setTextColor(Color.parseColor("#a7a7a7"));
        xAxis.setTextSize(10f);

        //set left axis
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        // The left axis is fixed from 0 to 100 rather than fitted to the data, and its labels go
        // through GroupedPercentFormatter.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setGranularity(0f);
        leftAxis.setLabelCount(6);
        leftAxis.setValueFormatter(new GroupedPercentFormatter());
        leftAxis.setAxisLineColor(0);
        leftAxis.setGridColor(Color.parseColor("#f8f8f8"));
        leftAxis.setTextColor(Color.parseColor("#222222"));
        leftAxis.setTextSize(10f);
        leftAxis.setLabelOffset(10f);

        //set right axis
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        // The right axis is disabled; the data set depends on the left axis.
        rightAxis.setEnabled(false);
        // The Y animation is requested here, before any data is set.
        lineChart.animateY(800);

        PercentMarkerView marker = new PercentMarkerView(context, R.layout.carmodel_chart_custom_line_marker_view);
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        lineChart.invalidate();
    }

    public void setData(List<KeepValueBean> keepValueBeans) {
        // A null or empty list returns before touching the chart, so the previous data stays.
        if (CollectionUtils.isEmpty(keepValueBeans)) return;
        // One x label is requested per bean.
        lineChart.getXAxis().setLabelCount(keepValueBeans.size(), true);
        lineChart.setData(createChartData(keepValueBeans));
        // highlight the last entry whose x value is 5
        Entry highLightEntry = null;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            // The match is an exact float comparison, so a year stored as 5.0001 is not
            // highlighted.
            if (entry.getX() == 5.0f){
                highLightEntry = entry;
            }
        }
        // If no entry has x exactly 5, no highlight is requested.
        if (highLightEntry != null) {
            lineChart.highlightValue(new Highlight(highLightEntry.getX(), highLightEntry.getY(), 0));
        }
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    private LineData createChartData(List<KeepValueBean> keepValueBeans) {
        LineData data = new LineData();
        entries = new ArrayList<>();
        for (int i = 0; i < keepValueBeans.size(); i++) {
            KeepValueBean keepValueBean = keepValueBeans.get(i);
            // Each bean maps to one point in list order; no sorting by year is done here.
            Entry entry  = new Entry(keepValueBean.dataYear, keepValueBean.premiumrate);
            entries.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(entries, "Line DataSet");
        dataSet.setDrawValues(false);
        dataSet.setColor(Color.parseColor("#ff4f53"));
        dataSet.setLineWidth(2f);
        dataSet.setCircleColor(Color.parseColor("#ff4f53"));
        dataSet.setCircleRadius(6f);
        dataSet.setCircleHoleRadius(4f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(true);
        // On API 18 and above the area under the line uses the fade drawable; older versions fill
        // with plain white.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.carmodel_chart_fade_red);
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(Color.WHITE);
        }
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDrawCircleHole(false);
        // Only the vertical highlight line is drawn for the highlighted point.
        dataSet.setDrawHorizontalHighlightIndicator(false);

        data.addDataSet(dataSet);
        return data;
    }
}
