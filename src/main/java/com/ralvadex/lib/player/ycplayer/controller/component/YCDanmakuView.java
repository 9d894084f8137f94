package com.ralvadex.lib.player.ycplayer.controller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player's layer of flying comments (danmaku). Video playing is a device's work here: this
 * layer shows nothing.
 */
public class YCDanmakuView extends View {

    /**
     * Told when the size or transparency of the comments is changed.
     */
    public interface OnStyleChangedListener {
    }

    public YCDanmakuView(Context context) {
        super(context);
    }

    public YCDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
