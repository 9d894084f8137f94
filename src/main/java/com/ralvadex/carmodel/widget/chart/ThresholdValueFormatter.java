/*
 * Value formatter that returns aboveText for values strictly above threshold and otherwise a
 * grouped whole number, so 12345.4 gives "12,345"; a value equal to threshold is still formatted.
 */
package com.ralvadex.carmodel.widget.chart;

import presenter2.ValueFormatter;

import java.text.DecimalFormat;

public class ThresholdValueFormatter extends ValueFormatter {
    private final DecimalFormat decimalFormat;
    private final float threshold;
    private String aboveText;

    public ThresholdValueFormatter(float threshold, String aboveText) {
        this.decimalFormat = new DecimalFormat("###,###,###,##0");
        this.threshold = threshold;
        this.aboveText = aboveText;
    }

    @Override
    public String getFormattedValue(float value) {
        return value > threshold ? aboveText : decimalFormat.format(value);
    }
}
