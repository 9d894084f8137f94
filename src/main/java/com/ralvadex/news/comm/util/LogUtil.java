/*
 * Static forwarding layer over the LogUtils logger, with overloads that first select a tag through
 * LogUtils.tag.
 */
package com.ralvadex.news.comm.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drarono.library.ylog.LogUtils;

public class LogUtil {

    public static void logDebug(Object message) {
        // message must be non-null because toString is called on it; the same holds for the warn
        // and error methods.
        LogUtils.debug(message.toString(), "");
    }

    public static void logDebug(String tag, Object message) {
        LogUtils.tag(tag).debug(message.toString(), "");
    }

    public static void logInfo(Object message) {
        // The info methods pass the object itself rather than its string.
        LogUtils.info(message);
    }

    public static void logInfo(String tag, Object message) {
        LogUtils.tag(tag).info(message);
    }

    public static void logWarn(String tag, Object message) {
        LogUtils.tag(tag).warn((Object)message.toString());
    }

    public static void logWarn(Object message) {
        LogUtils.warn((Object) message.toString());
    }

    public static void logError(String tag, Object message) {
        LogUtils.tag(tag).error((Object) message.toString());
    }

    public static void logMessage(String message) {
        // The single-argument form forwards with null data.
        logMessage(message, null);
    }

    public static void logMessage(String message, Object data) {
        LogUtils.log(message, data);
    }

    public static void logException(@Nullable Throwable tr, @NonNull String msg,
                                    @Nullable Object... args) {
        // The throwable, the format message and its arguments are passed through unchanged.
        LogUtils.error(tr, msg, args);
    }
}
