/*
 * Tests the price spread chart with data parsed by Gson from one fixed answer, whose bare price
 * guide price is filled in per test. The view helper sets that data with serial "3999" and records
 * the listener's calls. The chart helper finds the CombinedChart among the view's children. The
 * tests then read the chart's bars, line, axis, highlight flags and guide lines, before and after
 * a tab tap.
 */
package com.ralvadex.carmodel.widget.chart;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.Gson;
import com.ralvadex.carmodel.bean.CarAllPriceChartBean;
import com.ralvadex.chart.library.charts.CombinedChart;
import com.ralvadex.chart.library.data.BarEntry;
import com.ralvadex.chart.library.data.BarData;
import com.ralvadex.chart.library.data.CombinedData;

import presenter2.LimitLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The price spread chart of the invoice prices: the bars and the trend line that the server's
 * answer holds, the guide price, the tabs and the explanations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarAllPriceChartViewTest {

    /**
     * The bare price section has bars for 10-20 (3) and 20-30 (5), line points at x 12, 18 and 26,
     * and a %s slot for its guide price. The landed price section has guide price 20, one bar for
     * 40-60 and two line points.
     */
    private static final String ANSWER = "{\"chartBeanLuoCheJia\":{\"guidePrice\":\"%s\",\"title\":\"裸车价\",\"dataSource\":\"*数据来源\","
            + "\"resultList\":[{\"otherPrice\":\"1.2\",\"bars\":[{\"xAxis\":\"10-20\",\"yAxis\":\"3\"},{\"xAxis\":\"20-30\",\"yAxis\":\"5\"}],"
            + "\"lines\":[{\"xAxis\":\"12\",\"yAxis\":\"2\",\"status\":1},{\"xAxis\":\"18\",\"yAxis\":\"4\",\"status\":1},"
            + "{\"xAxis\":\"26\",\"yAxis\":\"6\",\"status\":1}]}]},"
            + "\"chartBeanLuoDiJia\":{\"guidePrice\":\"20\",\"resultList\":[{\"bars\":[{\"xAxis\":\"40-60\",\"yAxis\":\"7\"}],"
            + "\"lines\":[{\"xAxis\":\"41\",\"yAxis\":\"1\",\"status\":1},{\"xAxis\":\"50\",\"yAxis\":\"2\",\"status\":1}]}]}}";

    /**
     * Every explanation or filter tap is recorded as "explain" or "filter" followed by its type.
     */
    private CarAllPriceChartView view(String guidePrice, List<String> told) {
        CarAllPriceChartView view = new CarAllPriceChartView(RuntimeEnvironment.getApplication());
        view.setOnExplainTxtClickListener(new CarAllPriceChartView.OnExplainTxtClickListener() {
            @Override
            public void onExplainClick(int type) {
                told.add("explain" + type);
            }

            @Override
            public void onFilterClick(int type) {
                told.add("filter" + type);
            }
        });
        view.setData(new Gson().fromJson(String.format(ANSWER, guidePrice), CarAllPriceChartBean.class), "3999");
        return view;
    }

    /**
     * Only the view's direct children are searched, and the test fails if none is a CombinedChart.
     */
    private static CombinedChart chart(CarAllPriceChartView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof CombinedChart) {
                return (CombinedChart) view.getChildAt(i);
            }
        }
        throw new AssertionError("no chart");
    }

    @Test
    public void showsTheBarePriceSpreadOfTheAnswer() {
        CombinedChart chart = chart(view("25", new ArrayList<>()));
        CombinedData data = chart.getData();
        BarData bars = data.getBarData();
        List<BarEntry> entries = bars.getDataSets().get(0).getValues();
        // Each bar sits at the middle of its range: 10-20 gives 15 and 20-30 gives 25. Its y is
        // the range's count.
        assertEquals(15f, entries.get(0).getX(), 0.001f);
        assertEquals(25f, entries.get(1).getX(), 0.001f);
        assertEquals(5f, entries.get(1).getY(), 0.001f);
        // the spans (10 + 10) over 10 give a bar width of 2, drawn at 90%
        assertEquals(1.8f, bars.getBarWidth(), 0.001f);
        assertEquals(3, data.getLineData().getDataSets().get(0).getValues().size());
        // the x axis reaches 0.4 bar widths past the first and the last value
        assertEquals(11.2f, chart.getXAxis().getAxisMinimum(), 0.001f);
        assertEquals(26.8f, chart.getXAxis().getAxisMaximum(), 0.001f);

        // The chart is measured, laid out and drawn into a 400×300 bitmap, and the test passes if
        // drawing completes without an exception.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 300);
        chart.draw(new Canvas(bitmap));
    }

    @Test
    public void theMarkerFollowsTheLineOnlyWhenTheGuidePriceIsPastTheBars() {
        // With guide price 18, inside the bars, only the bars can be highlighted. With 40, past
        // the bars, only the line can.
        CombinedData within = chart(view("18", new ArrayList<>())).getData();
        assertTrue(within.getBarData().getDataSets().get(0).isHighlightEnabled());
        assertFalse(within.getLineData().getDataSets().get(0).isHighlightEnabled());

        CombinedData beyond = chart(view("40", new ArrayList<>())).getData();
        assertFalse(beyond.getBarData().getDataSets().get(0).isHighlightEnabled());
        assertTrue(beyond.getLineData().getDataSets().get(0).isHighlightEnabled());
    }

    @Test
    public void tabsSwitchToTheLandedPriceAndTextsAskForTheirExplanation() {
        List<String> told = new ArrayList<>();
        CarAllPriceChartView view = view("25", told);
        // The view's first child is the tab row, and that row's second child is the landed price
        // tab.
        View landedTab = ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(1);
        landedTab.performClick();
        // After the switch, the bars come from the landed section: one bar at 50, the middle of
        // 40-60.
        List<BarEntry> entries = chart(view).getData().getBarData().getDataSets().get(0).getValues();
        assertEquals(1, entries.size());
        assertEquals(50f, entries.get(0).getX(), 0.001f);

        // other fees, then the data source
        view.getChildAt(3).performClick();
        view.getChildAt(5).performClick();
        // The entry filter1 is recorded before those of the two text taps, which give explain1 and
        // then explain0.
        assertEquals("[filter1, explain1, explain0]", told.toString());
    }

    @Test
    public void theLandedPriceTabReplacesTheGuideLineOfTheBarePrice() throws Exception {
        CarAllPriceChartView view = view("25", new ArrayList<>());
        ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
        // The chart's private limitLines list is read by reflection. After the switch it holds one
        // line, at the landed guide price 20, so the bare price's 25 is replaced rather than added
        // to.
        Field field = CombinedChart.class.getDeclaredField("limitLines");
        field.setAccessible(true);
        List<?> guides = (List<?>) field.get(chart(view));
        assertEquals(1, guides.size());
        assertEquals(20f, ((LimitLine) guides.get(0)).getLimit(), 0.001f);
    }
}
