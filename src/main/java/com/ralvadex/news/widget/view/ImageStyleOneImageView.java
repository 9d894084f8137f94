/*
 * Binds a single cover url to a one-cell row and shows the play mark when the item is a short
 * video.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Collections;

/**
 * One wide 16:9 cover of a feed row.
 */
public class ImageStyleOneImageView extends ImageRowView {

    public ImageStyleOneImageView(Context context) {
        this(context, null);
    }

    public ImageStyleOneImageView(Context context, AttributeSet attrs) {
        // With one cell the height is the width times 0.5625, e.g. 1080 px wide gives 607 px high.
        super(context, attrs, 1, 0.5625f);
    }

    public void bindImage(Context context, String url, boolean isShortVideo) {
        show(Collections.singletonList(url), isShortVideo);
    }
}
