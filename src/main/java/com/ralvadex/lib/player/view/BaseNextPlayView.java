package com.ralvadex.lib.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.lib.player.view.controller.VodControllerBase;

/**
 * The "play next" area of a player's controller; it knows the controller it sits in.
 */
public class BaseNextPlayView extends FrameLayout {
    protected VodControllerBase controller;

    public BaseNextPlayView(Context context) {
        super(context);
    }

    public BaseNextPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindController(VodControllerBase controller) {
        this.controller = controller;
    }
}
