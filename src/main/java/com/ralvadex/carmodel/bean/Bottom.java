/*
 * Pairs a title with a value, both kept as strings.
 */
package com.ralvadex.carmodel.bean;

public class Bottom {

    public String value;
    public String title;
}
