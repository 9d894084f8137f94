/*
 * Chart marker that writes an amount followed by 万 into the text1 view and sits centered above the
 * highlighted point. refreshContent fills the text from each entry, while setTvContent lets a
 * caller preset it.
 */
package com.ralvadex.carmodel.widget.chart;

import presenter2.CenterPoint;
import presenter2.DimenUtil;
import presenter2.Highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.chart.library.components.MarkerView;
import com.ralvadex.chart.library.data.CandleEntry;
import com.ralvadex.chart.library.data.Entry;

@SuppressLint("ViewConstructor")
public class AmountMarkerView extends MarkerView {

    private TextView tvContent;


    public AmountMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.text1);

    }

    /**
     * Text set here is replaced by the next refreshContent call that receives a non-null entry.
     */
    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A null entry skips both the text update and the superclass refresh, so the previous text
        // stays.
        if (e == null) return;

        if (e instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) e;
            tvContent.setText(DimenUtil.formatNumber(candleEntry.getHigh(), 0, true) + "万");
        } else {
            // Non-candle entries show getX(), not getY() as PercentMarkerView does.
            tvContent.setText(DimenUtil.formatNumber(e.getX(), 0, true) + "万");
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public CenterPoint getOffset() {
        // Shifting by minus half the width and minus the full height puts the marker's bottom
        // center on the point; a 100 by 40 view moves by (-50, -40).
        return new CenterPoint(-(getWidth()/2), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
    }
}
