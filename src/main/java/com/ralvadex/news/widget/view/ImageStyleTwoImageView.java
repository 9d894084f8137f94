/*
 * Binds two cover urls to a two-cell row, with the play mark on each cell when the item is a short
 * video.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Two square covers side by side.
 */
public class ImageStyleTwoImageView extends ImageRowView {

    public ImageStyleTwoImageView(Context context) {
        this(context, null);
    }

    public ImageStyleTwoImageView(Context context, AttributeSet attrs) {
        // Row height is the row width times 2 over 2, so a 1080 px row is 1080 px high.
        super(context, attrs, 2, 2f);
    }

    public void bindImages(String first, String second, boolean isShortVideo) {
        show(Arrays.asList(first, second), isShortVideo);
    }
}
