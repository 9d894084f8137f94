/*
 * Holds one cell's text; the getter and setter both turn null into an empty string.
 */
package com.ralvadex.carmodel.bean.param;

public class CellBean {
    private String text;

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
