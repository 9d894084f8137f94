/*
 * Holds one tip text; its only constructor takes the text, so Java provides no no-argument
 * constructor.
 */
package com.ralvadex.carmodel.bean;

/**
 * A tip line between colour groups.
 */
public class MultiTypeImageColorTipTitleBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MultiTypeImageColorTipTitleBean(String text) {
        this.text = text;
    }
}
