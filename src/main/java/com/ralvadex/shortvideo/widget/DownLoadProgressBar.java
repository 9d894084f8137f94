/*
 * A progress bar drawn in the platform's horizontal style, with its maximum fixed at 100 so
 * callers set progress as a percentage.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The horizontal bar of the download dialog, 0 to 100.
 */
public class DownLoadProgressBar extends ProgressBar {

    public DownLoadProgressBar(Context context) {
        this(context, null);
    }

    public DownLoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
