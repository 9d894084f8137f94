/*
 * Hands out view ids: View.generateViewId on API 17 and above, and its own atomic counter on older
 * releases.
 */
package com.ralvadex.news.untils;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private static int nextIdCompat() {
        for (; ; ) {
            int result = nextId.get();
            // Keep generated ids within 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 0x00000001; // Roll over to 1, not 0.
            }
            // Compare-and-set repeats the loop if another thread took the value first, so
            // concurrent callers never receive the same id before the counter wraps.
            if (nextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static int generateId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return nextIdCompat();
        }
        return View.generateViewId();
    }

}
