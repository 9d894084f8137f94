/*
 * Holds a key, two int values and a selection flag, all set through the only constructor and still
 * public and mutable afterwards.
 */
package com.ralvadex.carmodel.bean;

public class UsedCarConfigBean {
    public String key;
    public int lValue;
    public int hValue;

    public boolean isSelect;

    public UsedCarConfigBean(String k, int l, int h, boolean select) {
        key = k;
        lValue = l;
        hValue = h;
        isSelect = select;
    }
}
