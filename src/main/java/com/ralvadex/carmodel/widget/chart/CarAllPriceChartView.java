package com.ralvadex.carmodel.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.CarAllPriceChartBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.ResultData;
import com.ralvadex.chart.library.charts.CombinedChart;

/**
 * The price spread of a series: how many buyers paid each price (bars) and the trend line, for
 * the bare price or the landed price, with the guide price marked. The "?" texts ask the listener
 * to explain the data source (0), the other fees (1) and the markup (2); the two tabs report
 * filter 0 (bare price) and 1 (landed price).
 */
public class CarAllPriceChartView extends LinearLayout {
    private final TextView bareTab;
    private final TextView landedTab;
    private final TextView titleView;
    private final CombinedChart chart;
    private final CombinedChartHelper helper;
    private final TextView otherFeeView;
    private final TextView markupView;
    private final TextView sourceView;
    private CarAllPriceChartBean data;
    private OnExplainTxtClickListener listener;

    public CarAllPriceChartView(Context context) {
        this(context, null);
    }

    public CarAllPriceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        LinearLayout tabs = new LinearLayout(context);
        bareTab = text("裸车价", 14, "#222222");
        landedTab = text("落地价", 14, "#222222");
        tabs.addView(bareTab);
        tabs.addView(landedTab);
        addView(tabs);
        titleView = text("", 13, "#646464");
        addView(titleView);
        chart = new CombinedChart(context);
        addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT, dp(220)));
        helper = new CombinedChartHelper(chart, context);
        otherFeeView = text("", 12, "#646464");
        markupView = text("", 12, "#646464");
        sourceView = text("", 12, "#A7A7A7");
        addView(otherFeeView);
        addView(markupView);
        addView(sourceView);
        bareTab.setOnClickListener(v -> select(0));
        landedTab.setOnClickListener(v -> select(1));
        sourceView.setOnClickListener(v -> explain(0));
        otherFeeView.setOnClickListener(v -> explain(1));
        markupView.setOnClickListener(v -> explain(2));
    }

    public void setOnExplainTxtClickListener(OnExplainTxtClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the bare price first, and the landed price tab only when there is a landed chart.
     */
    public void setData(CarAllPriceChartBean data, String serialId) {
        this.data = data;
        landedTab.setVisibility(data != null && data.chartBeanLuoDiJia != null ? VISIBLE : GONE);
        show(data == null ? null : data.chartBeanLuoCheJia, true);
    }

    private void select(int type) {
        if (listener != null) {
            listener.onFilterClick(type);
        }
        if (data != null) {
            show(type == 0 ? data.chartBeanLuoCheJia : data.chartBeanLuoDiJia, type == 0);
        }
    }

    private void show(ChartBean bean, boolean bare) {
        bareTab.setTextColor(Color.parseColor(bare ? "#3377FF" : "#222222"));
        landedTab.setTextColor(Color.parseColor(bare ? "#222222" : "#3377FF"));
        if (bean == null || bean.resultList == null || bean.resultList.isEmpty()) {
            chart.setData(null);
            titleView.setText("");
            otherFeeView.setVisibility(GONE);
            markupView.setVisibility(GONE);
            sourceView.setVisibility(GONE);
            return;
        }
        ResultData result = bean.resultList.get(0);
        titleView.setText(bean.title == null ? "" : bean.title);
        helper.updateData(result, bean.guidePrice);
        line(otherFeeView, "其他费用 ", result.getOtherPrice());
        line(markupView, "车型加价 ", result.getNoFacePrice());
        line(sourceView, "", bean.dataSource);
    }

    private static void line(TextView view, String label, String value) {
        view.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        view.setText(label + value + " ?");
    }

    private void explain(int type) {
        if (listener != null) {
            listener.onExplainClick(type);
        }
    }

    private TextView text(String value, int sp, String color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(0, dp(4), dp(16), dp(4));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnExplainTxtClickListener {
        void onExplainClick(int type);

        void onFilterClick(int type);
    }
}
