package com.ralvadex.chart.library.components;

/**
 * Base of a chart's axes.
 */
public abstract class AxisBase {
}
