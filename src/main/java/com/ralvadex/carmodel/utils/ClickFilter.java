/*
 * Rejects clicks that arrive less than 500 ms after the last accepted one, using one static
 * timestamp shared by every caller in the process.
 */
package com.ralvadex.carmodel.utils;

/**
 * 防快速点击的工具。
 */
public class ClickFilter {

    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 判断是否过快。
     * @return 过快的话返回true。
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // A zero or negative delta counts as not fast, so the click is accepted and the timestamp
        // is reset.
        if (0 < delta && delta < CLICK_INTERVAL) {
            return true;
        }

        lastClickTime = time;
        return false;
    }

}
