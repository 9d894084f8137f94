package com.ralvadex.chart.library.components;

import presenter2.ValueFormatter;

/**
 * Base of a chart's axes: its range (from the data unless fixed), its labels, lines and colours.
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

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** Labels are at least this far apart. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /** Force puts a label on each end. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    /** The gap between the labels and the chart, in dp. */
    public void setLabelOffset(float offset) {
        labelOffset = offset;
    }

    public void setDrawLabels(boolean draw) {
        drawLabels = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    /** The unit written after each label. */
    public void setUnit(String unit) {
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
