/*
 * Adds nothing to the platform SeekBar. Both constructors pass straight to it, so it behaves the
 * same in layouts and in code.
 */
package com.ralvadex.lib.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The player's seek bar.
 */
public class PointSeekBar extends SeekBar {

    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
