package com.ralvadex.chart.library.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvadex.chart.library.charts.Chart;
import com.ralvadex.chart.library.data.Entry;

import presenter2.CenterPoint;
import presenter2.Highlight;

/**
 * A marker: a view of its own layout drawn at a highlighted value. Subclasses fill its content
 * in refreshContent(Entry, Highlight) and place it with getOffset.
 */
public class MarkerView extends RelativeLayout {
    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChartView(Chart<?> chart) {
        chartView = chart;
    }

    public Chart<?> getChartView() {
        return chartView;
    }

    /**
     * Sizes the marker to the content just set for the entry.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Where the marker's top left corner goes, from the value's point.
     */
    public CenterPoint getOffset() {
        return new CenterPoint(0, 0);
    }

    /**
     * Draws the marker at the value's point (posX, posY).
     */
    public void draw(Canvas canvas, float posX, float posY) {
        CenterPoint offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
