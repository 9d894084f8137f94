package com.hpplay.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of the device's screen in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * Width and height, the longer side first when the screen is turned.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
