/*
 * Debug-only diagnostics: each method returns at once unless LibCommonInit reports a debuggable
 * build. start records the current time under a class's simple name. stop logs the elapsed
 * milliseconds and removes that entry, so each start must come before its stop for the same class.
 */
package com.ralvadex.search.utils;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TimeTracer {

    private static final String TAG = "O000OOo";
    /**
     * Keyed by simple name, so classes with the same simple name share one timer, and a repeated
     * start overwrites the earlier time.
     */
    private static Map<String, Long> startTimes = new HashMap<>();

    public static void logError(Throwable throwable) {
        if (!LibCommonInit.isDebuggable()) {
            return;
        }
        // Shows the throwable's message as a toast and then prints its stack trace.
        ToastUtils.show(throwable.getMessage());
        throwable.printStackTrace();
    }

    public static void start(Class clz) {
        if (!LibCommonInit.isDebuggable()) {
            return;
        }
        startTimes.put(clz.getSimpleName(), System.currentTimeMillis());
    }

    public static void stop(Class clz) {
        if (!LibCommonInit.isDebuggable()) {
            return;
        }
        String key = clz.getSimpleName();
        // A stop with no matching start logs nothing.
        if (startTimes.containsKey(key)) {
            LogUtils.log(TAG, key + " time consuming " + (System.currentTimeMillis() - startTimes.get(key)) + "ms");
            startTimes.remove(key);
        }
    }
}
