package com.ralvadex.chart.library.data;

import android.graphics.Color;

import com.ralvadex.chart.library.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one series, its colour and the axis it is drawn against. The setters keep the
 * chart library's short names.
 */
public abstract class DataSet<E extends Entry> {
    protected List<E> values;
    private final String label;
    private int color = Color.BLACK;
    private int valueTextColor = Color.BLACK;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;

    public DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
    }

    /** Same as setValues. */
    public void O00000o(List<E> values) {
        this.values = values == null ? new ArrayList<E>() : values;
    }

    /** Same as setAxisDependency. */
    public void O000000o(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    /** Same as setHighlightEnabled: only such a set shows the marker. */
    public void O000000o(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Same as setDrawValues. */
    public void O00000Oo(boolean draw) {
        drawValues = draw;
    }

    /** Same as setColor. */
    public void O0000OOo(int color) {
        this.color = color;
    }

    /** Same as setValueTextColor. */
    public void O00000o(int color) {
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
        for (E entry : values) {
            if (entry.getX() == x) {
                return entry;
            }
        }
        return null;
    }
}
