package com.ralvadex.chart.library.components;

import presenter2.ValueFormatter;

/**
 * Base of a chart's axes: its range (from the data unless fixed), its labels, lines and colours.
 * The setters keep the chart library's short names.
 */
public abstract class AxisBase extends ComponentBase {
    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;
    private int gridColor = 0xFFDAD9E2;
    private int axisLineColor = 0xFFDAD9E2;
    private int textColor = 0xFF646464;
    private float textSize = 10f;
    private float labelOffset;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private String unit = "";

    /** Same as setAxisMinimum. */
    public void O00000o(float min) {
        axisMinimum = min;
    }

    /** Same as setAxisMaximum. */
    public void O00000oo(float max) {
        axisMaximum = max;
    }

    /** Same as setGranularity: labels are at least this far apart. */
    public void O000000o(float granularity) {
        this.granularity = granularity;
    }

    /** Same as setLabelCount. */
    public void O00000o0(int count) {
        labelCount = count;
    }

    /** Same as setLabelCount(count, force): force puts a label on each end. */
    public void O000000o(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** Same as setValueFormatter. */
    public void O000000o(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Same as setGridColor. */
    public void O000000o(int color) {
        gridColor = color;
    }

    /** Same as setAxisLineColor. */
    public void O00000Oo(int color) {
        axisLineColor = color;
    }

    /** Same as setTextColor. */
    public void O00000oO(int color) {
        textColor = color;
    }

    /** Same as setTextSize, in dp. */
    public void O0000Ooo(float size) {
        textSize = size;
    }

    /** The gap between the labels and the chart, in dp. */
    public void O0000Oo(float offset) {
        labelOffset = offset;
    }

    /** Same as setDrawLabels. */
    public void O000000o(boolean draw) {
        drawLabels = draw;
    }

    /** Same as setDrawGridLines. */
    public void O00000Oo(boolean draw) {
        drawGridLines = draw;
    }

    /** Same as setDrawAxisLine. */
    public void O00000oO(boolean draw) {
        drawAxisLine = draw;
    }

    /** The unit written after each label. */
    public void O000000o(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabels() {
        return forceLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getLabelOffset() {
        return labelOffset;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    /**
     * The label of a value: the formatter's, or the value itself, with the unit after it.
     */
    public String getLabel(float value) {
        String text = valueFormatter != null ? valueFormatter.getAxisLabel(value, this)
                : (value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        return text + unit;
    }
}
