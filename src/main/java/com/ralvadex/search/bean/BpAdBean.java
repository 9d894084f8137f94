/*
 * Holds a word together with an integer type, as public fields with no behavior.
 */
package com.ralvadex.search.bean;

public class BpAdBean {
    public String word;
    public int type;
}
