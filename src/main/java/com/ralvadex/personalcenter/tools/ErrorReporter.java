package com.ralvadex.personalcenter.tools;

import android.util.Log;

/**
 * Notes a failure that the screen has already handled (a request that failed, a cache that could
 * not be read) in the log.
 */
public class ErrorReporter {
    private static final String TAG = "personalcenter";

    public static void report(Throwable t) {
        Log.w(TAG, "handled error", t);
    }
}
