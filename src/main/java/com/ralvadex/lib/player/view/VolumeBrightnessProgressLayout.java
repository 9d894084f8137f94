package com.ralvadex.lib.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The overlay that shows the volume or brightness while a gesture changes it.
 */
public class VolumeBrightnessProgressLayout extends RelativeLayout {

    public VolumeBrightnessProgressLayout(Context context) {
        super(context);
    }

    public VolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
