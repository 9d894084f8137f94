/*
 * Binds three cover urls to a three-cell row, with the play mark on each cell when the item is a
 * short video.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Three 4:3 covers side by side.
 */
public class ImageStyleThreeImageView extends ImageRowView {

    public ImageStyleThreeImageView(Context context) {
        this(context, null);
    }

    public ImageStyleThreeImageView(Context context, AttributeSet attrs) {
        // Row height is the row width times 2.25 over 3, e.g. 1080 px gives 810 px.
        super(context, attrs, 3, 2.25f);
    }

    public void bindImages(String first, String second, String third, boolean isShortVideo) {
        show(Arrays.asList(first, second, third), isShortVideo);
    }
}
