/*
 * Forwards warning and info messages to Android's Log under one fixed tag, and drops them unless
 * Engine reports debug mode, so nothing is logged in release runs.
 */
package com.selnotec.framework.starbucks;

import android.util.Log;

public class SLog {

    public static void w(String sinfo) {
        if (Engine.isDebug()) {
            Log.w("Starbucks", sinfo);
        }
    }

    public static void w(final String sInfo, final Throwable throwable) {
        if (Engine.isDebug()) {
            Log.w("Starbucks", sInfo, throwable);
        }
    }

    public static void i(final String sInfo) {
        if (Engine.isDebug()) {
            Log.i("Starbucks", sInfo);
        }
    }

}
