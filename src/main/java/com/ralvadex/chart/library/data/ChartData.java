/*
 * Keeps a chart's data sets in the order they were added and works out the x and y bounds by
 * scanning every entry on each call, so nothing is cached and the bounds follow any change to the
 * entries. The y bounds count only the sets drawn against the given axis side, and a bound with no
 * entry behind it is 0.
 */
package com.ralvadex.chart.library.data;

import com.ralvadex.chart.library.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a chart and the bounds of their entries.
 */
public class ChartData<S extends DataSet<? extends Entry>> {
    protected final List<S> dataSets = new ArrayList<>();

    /**
     * Sets are kept in argument order; a call with no arguments starts with no sets.
     */
    @SafeVarargs
    public ChartData(S... sets) {
        for (S set : sets) {
            dataSets.add(set);
        }
    }

    /** No set is left. */
    public void clearValues() {
        dataSets.clear();
    }

    /** The bounds are read from the entries at each call here. */
    public void notifyDataChanged() {
    }

    /** Sets drawValues on every set. */
    public void setDrawValues(boolean draw) {
        for (S set : dataSets) {
            set.setDrawValues(draw);
        }
    }

    /**
     * The live list is returned, so adding to it or clearing it changes this data.
     */
    public List<S> getDataSets() {
        return dataSets;
    }

    public float getXMin() {
        // Float.MAX_VALUE stays only if no entry was seen, which maps to 0: x values 3 and 7 give
        // 3, and no entries give 0.
        float min = Float.MAX_VALUE;
        for (S set : dataSets) {
            for (Entry entry : set.getValues()) {
                min = Math.min(min, entry.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        // -Float.MAX_VALUE is the lowest float; Float.MIN_VALUE would be the smallest positive
        // one.
        float max = -Float.MAX_VALUE;
        for (S set : dataSets) {
            for (Entry entry : set.getValues()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getYMin(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        for (S set : dataSets) {
            if (set.getAxisDependency() == dependency) {
                for (Entry entry : set.getValues()) {
                    min = Math.min(min, entry.getY());
                }
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax(YAxis.AxisDependency dependency) {
        float max = -Float.MAX_VALUE;
        for (S set : dataSets) {
            if (set.getAxisDependency() == dependency) {
                for (Entry entry : set.getValues()) {
                    max = Math.max(max, entry.getY());
                }
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
