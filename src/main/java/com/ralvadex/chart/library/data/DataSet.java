/*
 * Holds one series' entries with its drawing settings: colour, value text colour, axis side, and
 * whether it can be highlighted and whether its values are drawn. Entries are kept by reference
 * and looked up by exact x.
 */
package com.ralvadex.chart.library.data;

import android.graphics.Color;

import com.ralvadex.chart.library.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one series, its colour and the axis it is drawn against.
 */
public abstract class DataSet<E extends Entry> {
    protected List<E> values;
    private final String label;
    /**
     * Defaults are black line and value text, the left axis, and both highlighting and value
     * drawing on.
     */
    private int color = Color.BLACK;
    private int valueTextColor = Color.BLACK;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;

    public DataSet(List<E> values, String label) {
        // A null list becomes an empty one, so getValues never returns null and the bound loops of
        // ChartData just skip the set; any other list is kept by reference, so later changes to it
        // show in the chart.
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
    }

    public void setValues(List<E> values) {
        this.values = values == null ? new ArrayList<E>() : values;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    /** Only such a set shows the marker. */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public List<E> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    /**
     * The entry at x, or null.
     */
    public E getEntryForX(float x) {
        // A linear scan with exact float equality that returns the first match in list order: with
        // x values 1, 2, 2 a call for 2 returns the first 2, and 2.0001 matches nothing.
        for (E entry : values) {
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }
}
