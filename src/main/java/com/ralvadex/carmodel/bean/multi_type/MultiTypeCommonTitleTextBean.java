/*
 * Public-field holder for an int type and a title string.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCommonTitleTextBean {
    public int type;
    public String title;
}
