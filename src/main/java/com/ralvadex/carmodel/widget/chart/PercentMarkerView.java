/*
 * Marker for the line chart that writes the value into the text view and sits centered above the
 * highlighted point, using the same offset as AmountMarkerView.
 */
package com.ralvadex.carmodel.widget.chart;

import presenter2.CenterPoint;
import presenter2.DimenUtil;
import presenter2.Highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.chart.library.components.MarkerView;
import com.ralvadex.chart.library.data.CandleEntry;
import com.ralvadex.chart.library.data.Entry;

@SuppressLint("ViewConstructor")
public class PercentMarkerView extends MarkerView {
    private final TextView tvContent;

    public PercentMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.text);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) e;
            // Candle entries show the high through the same formatNumber call as AmountMarkerView,
            // without a suffix.
            tvContent.setText(DimenUtil.formatNumber(candleEntry.getHigh(), 0, true));
        } else {
            // The float is appended as is, so 45.5 shows as "45.5%" and 45 as "45.0%".
            tvContent.setText(e.getY() + "%");
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public CenterPoint getOffset() {
        return new CenterPoint(-(getWidth()/2), -getHeight());
    }
}
