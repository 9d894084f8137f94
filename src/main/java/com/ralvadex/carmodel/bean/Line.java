/*
 * Holds xAxis and yAxis as strings, plus an int status.
 */
package com.ralvadex.carmodel.bean;

public class Line {

    public String xAxis;
    public String yAxis;
    public int status;
}
