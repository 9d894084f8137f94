package com.ralvadex.search.utils;

public class ClickThrottle {
    private static final int THROTTLE_INTERVAL_MS = 500;
    private static long lastClickTime;

    // Every call counts as a click, so the interval is measured from the previous call.
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        // The check is inclusive: calls exactly 500 ms apart count as rapid. The first call
        // compares against 0, so it is not rapid.
        boolean isRapid = now - lastClickTime <= THROTTLE_INTERVAL_MS;
        lastClickTime = now;
        return isRapid;
    }
}
