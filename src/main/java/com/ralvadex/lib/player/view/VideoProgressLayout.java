package com.ralvadex.lib.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The overlay that shows where a seek gesture on the video will go.
 */
public class VideoProgressLayout extends RelativeLayout {

    public VideoProgressLayout(Context context) {
        super(context);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
