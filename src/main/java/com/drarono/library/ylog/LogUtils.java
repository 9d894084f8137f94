/*
 * Each method only maps a level, an optional tag, a message and an optional throwable onto
 * YLog.print. That means YLog's configuration decides filtering, tag, thread and caller info, and
 * whether the ErrorHandler sees the throwable. A null tag means the configured tag.
 */
package com.drarono.library.ylog;

import android.util.Log;

/**
 * Static log calls that hand on to YLog.
 */
public class LogUtils {

    public static void d(String msg) {
        YLog.print(Log.DEBUG, null, msg, null);
    }

    public static void d(String tag, String msg) {
        YLog.print(Log.DEBUG, tag, msg, null);
    }

    public static void i(String msg) {
        YLog.print(Log.INFO, null, msg, null);
    }

    public static void i(String tag, String msg) {
        YLog.print(Log.INFO, tag, msg, null);
    }

    public static void e(String msg) {
        YLog.print(Log.ERROR, null, msg, null);
    }

    public static void e(String tag, String msg) {
        YLog.print(Log.ERROR, tag, msg, null);
    }

    public static void e(Throwable e) {
        YLog.print(Log.ERROR, null, null, e);
    }

    public static void w(String tag, String msg) {
        YLog.print(Log.WARN, tag, msg, null);
    }

    public static void log(Object msg) {
        YLog.print(Log.DEBUG, null, String.valueOf(msg), null);
    }

    public static void error(Throwable e) {
        YLog.print(Log.ERROR, null, null, e);
    }

    public static void logError(Throwable e) {
        YLog.print(Log.ERROR, null, null, e);
    }

    /**
     * Calls on the returned printer log under this tag instead of the configured one.
     */
    public static Printer tag(String tag) {
        // A new, cheap Printer is made on each call, and none is cached.
        return new Printer(tag);
    }

    /**
     * args, when given, fill the %s places of msg.
     */
    public static void debug(String msg, Object... args) {
        // A null tag keeps the configured tag.
        tag(null).debug(msg, args);
    }

    public static void info(Object msg) {
        tag(null).info(msg);
    }

    public static void warn(Object msg) {
        tag(null).warn(msg);
    }

    /**
     * Logs msg followed by data.
     */
    public static void log(String msg, Object data) {
        // Plain concatenation, so a null data prints as "msg null".
        YLog.print(Log.DEBUG, null, msg + " " + data, null);
    }

    public static void error(Throwable e, String msg, Object... args) {
        // The throwable goes along too, so at or above the configured level the ErrorHandler also
        // gets it.
        YLog.print(Log.ERROR, null, format(msg, args), e);
    }

    private static String format(String msg, Object... args) {
        // Without args the message is printed as is, so a literal % needs no escaping.
        if (args == null || args.length == 0 || msg == null) {
            return msg;
        }
        try {
            // For example ("id=%s", 5) gives "id=5".
            return String.format(msg, args);
        } catch (Exception e) {
            // A bad pattern such as "%d" given a string throws, and the raw message is printed
            // instead of losing the line.
            return msg;
        }
    }

    /**
     * Logs under one tag, at the level that each method names.
     */
    public static class Printer {
        private final String tag;

        /**
         * Package-private so that printers come only from tag().
         */
        Printer(String tag) {
            this.tag = tag;
        }

        public void debug(String msg, Object... args) {
            YLog.print(Log.DEBUG, tag, format(msg, args), null);
        }

        public void info(Object msg) {
            YLog.print(Log.INFO, tag, String.valueOf(msg), null);
        }

        public void warn(Object msg) {
            YLog.print(Log.WARN, tag, String.valueOf(msg), null);
        }

        public void error(Object msg) {
            YLog.print(Log.ERROR, tag, String.valueOf(msg), null);
        }
    }
}
