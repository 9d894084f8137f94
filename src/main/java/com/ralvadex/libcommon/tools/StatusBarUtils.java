/*
 * Maps a dark-text flag onto StatusBarUtil: dark text means light mode, and light text means dark
 * mode.
 */
package com.ralvadex.libcommon.tools;

import android.app.Activity;

/**
 * 状态栏字体深浅, 交给StatusBarUtil
 */
public class StatusBarUtils {

    /**
     * @param dark true为深色字体(浅色状态栏), false为浅色字体
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        if (dark) {
            StatusBarUtil.setLightMode(activity);
        } else {
            StatusBarUtil.setDarkMode(activity);
        }
    }
}
