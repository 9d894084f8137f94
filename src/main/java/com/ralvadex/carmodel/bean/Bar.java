/*
 * Holds one bar's x-axis and y-axis values as strings.
 */
package com.ralvadex.carmodel.bean;

public class Bar {

    public String yAxis;
    public String xAxis;
}
