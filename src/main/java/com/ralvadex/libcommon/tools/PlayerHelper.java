package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.WindowManager;

/**
 * The screen side of a player on a page: keeps the screen on while the player is there, and
 * plays full screen, without the status bar, in landscape.
 */
public class PlayerHelper {
    private final Activity activity;

    public PlayerHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onOrientationChanged(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void release() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
