package com.drarono.library.ylog;

import android.util.Log;

/**
 * Static log calls by level name that hand on to YLog.
 */
public class YLogger {

    public static void debug(Object msg) {
        YLog.print(Log.DEBUG, null, String.valueOf(msg), null);
    }

    public static void warn(Object msg) {
        YLog.print(Log.WARN, null, String.valueOf(msg), null);
    }
}
