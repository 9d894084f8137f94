/*
 * Describes a named, tagged range with content, index, sort and start and stop positions.
 */
package com.ralvadex.carmodel.bean;

public class RangeBean {
    public String content;
    public int index;
    public String name;
    public int tagId;
    /**
     * start defaults to -1 while stop defaults to 0, so an unset start can be told apart from
     * position 0.
     */
    public int start = -1;
    public int stop;

    public int sort;
}
