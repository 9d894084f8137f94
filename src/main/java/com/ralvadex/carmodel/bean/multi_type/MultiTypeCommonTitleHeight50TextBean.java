/*
 * Holds one title String with a getter and setter; it stays null until set.
 */
package com.ralvadex.carmodel.bean.multi_type;

/**
 * A 50dp title row.
 */
public class MultiTypeCommonTitleHeight50TextBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
