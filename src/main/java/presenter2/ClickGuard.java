package presenter2;

import android.os.SystemClock;

/**
 * Drops a tap that follows the last one within 500 ms.
 */
public class ClickGuard {
    private static final long INTERVAL = 500;
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < INTERVAL;
        lastClick = now;
        return fast;
    }
}
