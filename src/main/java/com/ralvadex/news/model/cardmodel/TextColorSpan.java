package com.ralvadex.news.model.cardmodel;

import android.text.style.ForegroundColorSpan;

/**
 * The colour that a text card's style gives to a range of its text.
 */
public class TextColorSpan extends ForegroundColorSpan {

    public TextColorSpan(int color) {
        super(color);
    }
}
