/*
 * Sends app log messages to YLog at a fixed Android log level, with no throwable attached; several
 * levels have two names that do exactly the same thing (log and d for debug, i and info, e and
 * error).
 */
package com.ralvadex.libcommon.tools;

import android.util.Log;

import com.drarono.library.ylog.YLog;

/**
 * 日志输出, 交给YLog (YLog的配置决定哪些级别输出)
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        YLog.print(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        YLog.print(Log.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        YLog.print(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        YLog.print(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        YLog.print(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        YLog.print(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        YLog.print(Log.ERROR, tag, msg, null);
    }
}
