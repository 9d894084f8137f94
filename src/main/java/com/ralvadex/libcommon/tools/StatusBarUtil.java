/*
 * Sets the status bar's colour, icon shade and transparency on an activity's window, and turns on
 * full screen. The transparent mode chains the other steps: it lays the content out under the bar,
 * clears the colour through setStatusBarColor, then sets the icon shade through setLightStatusBar,
 * so each step keeps its own API level check. Every method returns quietly when the activity is
 * null.
 */
package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色, 图标深浅, 透明与全屏. 颜色与图标深浅需要API 21 / 23及以上, 更早的版本不做处理
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // The translucent flag would lay a system tint over the bar, and the draws-backgrounds
        // flag lets the window paint the bar itself; setStatusBarColor needs both to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 浅色状态栏: 深色图标
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * 深色状态栏: 浅色图标
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    /**
     * 透明状态栏, 内容延伸到状态栏下面
     */
    public static void setStatusBarTransparent(Activity activity, boolean isLight) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        View decor = activity.getWindow().getDecorView();
        // ORs the new bits into the current flags so bits already set on the decor view stay;
        // LAYOUT_STABLE keeps the insets steady while the content lays out under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, android.graphics.Color.TRANSPARENT);
        setLightStatusBar(activity, isLight);
    }

    public static void setFullScreen(Activity activity) {
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reads, changes and writes back the visibility flags so that only the light-status-bar bit
     * changes; below API 23 that bit does not exist, so nothing happens.
     */
    private static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
