package presenter2;

import com.hpplay.common.utils.HpplayLog;

/**
 * Static logging facade: each method lets HpplayLog handle the tag and message, then passes its
 * return value with a level number to one shared LogDispatcher. The verbose methods pass 2, debug
 * 3, info 4, warn 5 and error 6. The Formatted variants call the Perf forms of HpplayLog. The
 * short names d, i and w delegate to debug, info and warn or warnCause, and e delegates to
 * errorThrowable.
 */
public class Logger {
    /**
     * Shared by every static call, so all output passes through this single dispatcher.
     */
    private static LogDispatcher logger = new LogDispatcher();

    public static void verbose(String tag, String msg) {
        logger.onResult(2, HpplayLog.verbose(tag, msg));
    }

    public static void verboseFormatted(String tag, String msg) {
        logger.onResult(2, HpplayLog.verbosePerf(tag, msg));
    }

    public static void verboseThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(2, HpplayLog.verboseThrowable(tag, msg, tr));
    }

    public static void verboseFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(2, HpplayLog.verbosePerfThrowable(tag, msg, tr));
    }

    public static void debug(String tag, String msg) {
        logger.onResult(3, HpplayLog.debug(tag, msg));
    }

    public static void debugFormatted(String tag, String msg) {
        logger.onResult(3, HpplayLog.debugPerf(tag, msg));
    }

    public static void debugThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(3, HpplayLog.debugThrowable(tag, msg, tr));
    }

    public static void debugFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(3, HpplayLog.debugPerfThrowable(tag, msg, tr));
    }

    public static void info(String tag, String msg) {
        logger.onResult(4, HpplayLog.info(tag, msg));
    }

    public static void infoFormatted(String tag, String msg) {
        logger.onResult(4, HpplayLog.infoPerf(tag, msg));
    }

    public static void infoThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(4, HpplayLog.infoThrowable(tag, msg, tr));
    }

    public static void infoFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(4, HpplayLog.infoPerfThrowable(tag, msg, tr));
    }

    public static void warn(String tag, String msg) {
        logger.onResult(5, HpplayLog.warn(tag, msg));
    }

    public static void warnFormatted(String tag, String msg) {
        logger.onResult(5, HpplayLog.warnPerf(tag, msg));
    }

    public static void warnCause(String tag, Throwable tr) {
        logger.onResult(5, HpplayLog.warnException(tag, tr));
    }

    public static void warnFormattedCause(String tag, Throwable tr) {
        logger.onResult(5, HpplayLog.warnPerfException(tag, tr));
    }

    public static void warnThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(5, HpplayLog.warnThrowable(tag, msg, tr));
    }

    public static void warnFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(5, HpplayLog.warnPerfThrowable(tag, msg, tr));
    }

    public static void error(String tag, String msg) {
        logger.onResult(6, HpplayLog.error(tag, msg));
    }

    /**
     * Passes an empty message, whereas e passes null as the message.
     */
    public static void error(String tag, Throwable tr) {
        errorThrowable(tag, "", tr);
    }

    public static void errorFormatted(String tag, String msg) {
        logger.onResult(6, HpplayLog.errorPerf(tag, msg));
    }

    public static void errorThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(6, HpplayLog.errorThrowable(tag, msg, tr));
    }

    public static void errorFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.onResult(6, HpplayLog.errorPerfThrowable(tag, msg, tr));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void w(String tag, Throwable tr) {
        warnCause(tag, tr);
    }

    public static void e(String tag, Throwable tr) {
        errorThrowable(tag, null, tr);
    }
}
