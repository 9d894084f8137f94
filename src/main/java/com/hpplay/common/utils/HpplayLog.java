/*
 * Writes leveled log lines to Android logcat and mirrors them to RemoteLogger, gated by one static
 * threshold that every method shares. Each method returns an empty string at once when
 * currentLevel is above its own level. Otherwise it builds the text with formatMessage, logs it
 * under the plain or performance tag, and returns that text. Throwables go only to logcat, while
 * RemoteLogger receives the message with the matching android.util.Log priority. setLogEnabled and
 * disableAll are the only writers of the threshold.
 */
package com.hpplay.common.utils;

import presenter2.RemoteLogger;

import android.util.Log;

public class HpplayLog {
    private static final String TAG = "hpplay-java";
    private static final String PERF_TAG = "hpplay-java:perfermance";

    /**
     * Levels run from 10 to 50. A call logs when currentLevel is at most its level, so a higher
     * currentLevel hides more.
     */
    private static final int VERBOSE_LEVEL = 10;
    private static final int DEBUG_LEVEL = 20;
    private static final int INFO_LEVEL = 30;
    private static final int WARN_LEVEL = 40;
    private static final int ERROR_LEVEL = 50;
    private static final int OFF_LEVEL = 100;
    private static final int NONE_LEVEL = 0;
    /**
     * The default of INFO hides verbose and debug calls until the level is lowered.
     */
    private static int currentLevel = INFO_LEVEL;


    /**
     * true restores INFO. false sets OFF (100), which is above ERROR (50), so every method returns
     * "".
     */
    public static void setLogEnabled(boolean enabled) {
        if (enabled) {
            currentLevel = INFO_LEVEL;
        } else {
            currentLevel = OFF_LEVEL;
        }

    }

    public static void disableAll() {
        // NONE (0) is below every level, so after this call every method logs, including verbose
        // and debug.
        currentLevel = NONE_LEVEL;
    }

    public static String verbosePerf(String tag, String message) {
        // An empty return marks a suppressed call; otherwise the formatted text is returned.
        if (currentLevel > VERBOSE_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.v(PERF_TAG, msg);
        RemoteLogger.getInstance().log(Log.VERBOSE, msg);
        return msg;
    }

    public static String verbose(String tag, String message) {
        if (currentLevel > VERBOSE_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.v(TAG, msg);
        RemoteLogger.getInstance().log(Log.VERBOSE, msg);
        return msg;
    }

    public static String verbosePerfThrowable(String tag, String message, Throwable e) {
        if (currentLevel > VERBOSE_LEVEL) return "";
        String msg = formatMessage(tag, message);
        // The throwable's stack trace reaches logcat only; the remote copy carries the message
        // alone.
        Log.v(PERF_TAG, msg, e);
        RemoteLogger.getInstance().log(Log.VERBOSE, msg);
        return msg;
    }

    public static String verboseThrowable(String tag, String message, Throwable e) {
        if (currentLevel > VERBOSE_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.v(TAG, msg, e);
        RemoteLogger.getInstance().log(Log.VERBOSE, msg);
        return msg;
    }

    public static String debugPerf(String tag, String message) {
        if (currentLevel > DEBUG_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.d(PERF_TAG, msg);
        RemoteLogger.getInstance().log(Log.DEBUG, msg);
        return msg;
    }

    public static String debug(String tag, String message) {
        if (currentLevel > DEBUG_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.d(TAG, msg);
        RemoteLogger.getInstance().log(Log.DEBUG, msg);
        return msg;
    }

    public static String debugPerfThrowable(String tag, String message, Throwable e) {
        if (currentLevel > DEBUG_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.d(PERF_TAG, msg, e);
        RemoteLogger.getInstance().log(Log.DEBUG, msg);
        return msg;
    }

    public static String debugThrowable(String tag, String message, Throwable e) {
        if (currentLevel > DEBUG_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.d(TAG, msg, e);
        RemoteLogger.getInstance().log(Log.DEBUG, msg);
        return msg;
    }

    public static String infoPerf(String tag, String message) {
        if (currentLevel > INFO_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.i(PERF_TAG, msg);
        RemoteLogger.getInstance().log(Log.INFO, msg);
        return msg;
    }

    public static String info(String tag, String message) {
        if (currentLevel > INFO_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.i(TAG, msg);
        RemoteLogger.getInstance().log(Log.INFO, msg);
        return msg;
    }

    public static String infoPerfThrowable(String tag, String message, Throwable e) {
        if (currentLevel > INFO_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.i(PERF_TAG, msg, e);
        RemoteLogger.getInstance().log(Log.INFO, msg);
        return msg;
    }

    public static String infoThrowable(String tag, String message, Throwable e) {
        if (currentLevel > INFO_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.i(TAG, msg, e);
        RemoteLogger.getInstance().log(Log.INFO, msg);
        return msg;
    }

    public static String warnPerf(String tag, String message) {
        // Unlike the other methods, warnPerf writes only to logcat and sends nothing to
        // RemoteLogger.
        if (currentLevel > WARN_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.w(PERF_TAG, msg);
        return msg;
    }

    public static String warn(String tag, String message) {
        if (currentLevel > WARN_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.w(TAG, msg);
        RemoteLogger.getInstance().log(Log.WARN, msg);
        return msg;
    }

    public static String warnPerfThrowable(String tag, String message, Throwable e) {
        if (currentLevel > WARN_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.w(PERF_TAG, msg, e);
        RemoteLogger.getInstance().log(Log.WARN, msg);
        return msg;
    }

    public static String warnThrowable(String tag, String message, Throwable e) {
        if (currentLevel > WARN_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.w(TAG, msg, e);
        RemoteLogger.getInstance().log(Log.WARN, msg);
        return msg;
    }

    public static String warnPerfException(String tag, Throwable e) {
        if (currentLevel > WARN_LEVEL) return "";
        // With no message, the text is just the thread and tag, e.g. "[main]:Tag:". The exception
        // detail appears only in logcat.
        String message = formatMessage(tag, null);
        Log.w(PERF_TAG, message, e);
        RemoteLogger.getInstance().log(Log.WARN, message);
        return message;
    }

    /**
     * DeviceIdUtil uses this for caught exceptions. With the shown writers it is suppressed only
     * after setLogEnabled(false).
     */
    public static String warnException(String tag, Throwable e) {
        if (currentLevel > WARN_LEVEL) return "";
        String message = formatMessage(tag, null);
        Log.w(TAG, message, e);
        RemoteLogger.getInstance().log(Log.WARN, message);
        return message;
    }

    public static String errorPerf(String tag, String message) {
        // ERROR is the highest level, so errors are dropped only at OFF.
        if (currentLevel > ERROR_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.e(PERF_TAG, msg);
        RemoteLogger.getInstance().log(Log.ERROR, msg);
        return msg;
    }

    public static String error(String tag, String message) {
        if (currentLevel > ERROR_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.e(TAG, msg);
        RemoteLogger.getInstance().log(Log.ERROR, msg);
        return msg;
    }

    public static String errorPerfThrowable(String tag, String message, Throwable e) {
        if (currentLevel > ERROR_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.e(PERF_TAG, msg, e);
        RemoteLogger.getInstance().log(Log.ERROR, msg);
        return msg;
    }

    public static String errorThrowable(String tag, String message, Throwable e) {
        if (currentLevel > ERROR_LEVEL) return "";
        String msg = formatMessage(tag, message);
        Log.e(TAG, msg, e);
        RemoteLogger.getInstance().log(Log.ERROR, msg);
        return msg;
    }

    private static String formatMessage(String tag, String message) {
        // A null tag or message becomes empty, so the concatenation never contains "null".
        if (null == tag) {
            tag = "";
        }
        if (null == message) {
            message = "";
        }
        message = tag + ":" + message;
        // The thread name goes first. For example, info("ModelUtil", "x") on thread main gives
        // "[main]:ModelUtil:x".
        message = "[" + Thread.currentThread().getName() + "]:" + message;
        return message;
    }
}
