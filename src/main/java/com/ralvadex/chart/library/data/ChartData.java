package com.ralvadex.chart.library.data;

import com.ralvadex.chart.library.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a chart and the bounds of their entries.
 */
public class ChartData<S extends DataSet<? extends Entry>> {
    protected final List<S> dataSets = new ArrayList<>();

    @SafeVarargs
    public ChartData(S... sets) {
        for (S set : sets) {
            dataSets.add(set);
        }
    }

    /** Same as clearValues: no set is left. */
    public void O0000o0() {
        dataSets.clear();
    }

    /** Same as notifyDataChanged: the bounds are read from the entries at each call here. */
    public void O00000o0() {
    }

    /** Same as setDrawValues for every set. */
    public void O00000o0(boolean draw) {
        for (S set : dataSets) {
            set.O00000Oo(draw);
        }
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    /** Same as getXMin. */
    public float O0000OOo() {
        float min = Float.MAX_VALUE;
        for (S set : dataSets) {
            for (Entry entry : set.getValues()) {
                min = Math.min(min, entry.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    /** Same as getXMax. */
    public float O0000Oo0() {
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
