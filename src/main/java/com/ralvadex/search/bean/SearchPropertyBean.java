package com.ralvadex.search.bean;

/**
 * One property of a serial (name and value), shown in the serial's property grid.
 */
public class SearchPropertyBean {
    public String name;
    public String value;
}
