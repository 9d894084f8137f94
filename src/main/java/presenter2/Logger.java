package presenter2;

import com.hpplay.common.utils.O000O00o;

/**
 * Static front for one shared LogDispatcher. Each method builds the line with a helper from the
 * imported utility class. It hands that line over with a level number that rises with severity: 2
 * verbose, 3 debug, 4 info, 5 warn, 6 error.
 */
public class Logger {
    /**
     * Created once at class load and shared by every caller and thread.
     */
    private static LogDispatcher logger = new LogDispatcher();

    public static void verbose(String tag, String msg) {
        logger.println(2, O000O00o.O00000Oo(tag, msg));
    }

    /**
     * The Formatted variants call a different helper but log at the same level as their plain
     * twin.
     */
    public static void verboseFormatted(String tag, String msg) {
        logger.println(2, O000O00o.O000000o(tag, msg));
    }

    public static void verboseThrowable(String tag, String msg, Throwable tr) {
        logger.println(2, O000O00o.O00000Oo(tag, msg, tr));
    }

    public static void verboseFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.println(2, O000O00o.O000000o(tag, msg, tr));
    }

    public static void debug(String tag, String msg) {
        logger.println(3, O000O00o.O00000o(tag, msg));
    }

    public static void debugFormatted(String tag, String msg) {
        logger.println(3, O000O00o.O00000o0(tag, msg));
    }

    public static void debugThrowable(String tag, String msg, Throwable tr) {
        logger.println(3, O000O00o.O00000o(tag, msg, tr));
    }

    public static void debugFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.println(3, O000O00o.O00000o0(tag, msg, tr));
    }

    public static void info(String tag, String msg) {
        logger.println(4, O000O00o.O00000oo(tag, msg));
    }

    public static void infoFormatted(String tag, String msg) {
        logger.println(4, O000O00o.O00000oO(tag, msg));
    }

    public static void infoThrowable(String tag, String msg, Throwable tr) {
        logger.println(4, O000O00o.O00000oo(tag, msg, tr));
    }

    public static void infoFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.println(4, O000O00o.O00000oO(tag, msg, tr));
    }

    public static void warn(String tag, String msg) {
        logger.println(5, O000O00o.O0000OOo(tag, msg));
    }

    public static void warnFormatted(String tag, String msg) {
        logger.println(5, O000O00o.O0000O0o(tag, msg));
    }

    /**
     * Logs only the throwable, with no message text, at warn level.
     */
    public static void warnCause(String tag, Throwable tr) {
        logger.println(5, O000O00o.O00000Oo(tag, tr));
    }

    public static void warnFormattedCause(String tag, Throwable tr) {
        logger.println(5, O000O00o.O000000o(tag, tr));
    }

    public static void warnThrowable(String tag, String msg, Throwable tr) {
        logger.println(5, O000O00o.O0000OOo(tag, msg, tr));
    }

    public static void warnFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.println(5, O000O00o.O0000O0o(tag, msg, tr));
    }

    public static void error(String tag, String msg) {
        logger.println(6, O000O00o.O0000Oo(tag, msg));
    }

    public static void errorFormatted(String tag, String msg) {
        logger.println(6, O000O00o.O0000Oo0(tag, msg));
    }

    public static void errorThrowable(String tag, String msg, Throwable tr) {
        logger.println(6, O000O00o.O0000Oo(tag, msg, tr));
    }

    public static void errorFormattedThrowable(String tag, String msg, Throwable tr) {
        logger.println(6, O000O00o.O0000Oo0(tag, msg, tr));
    }
}
