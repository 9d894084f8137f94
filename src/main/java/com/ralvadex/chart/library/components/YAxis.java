package com.ralvadex.chart.library.components;

/**
 * A vertical axis, on the left or on the right; each data set is drawn against one of the two.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
