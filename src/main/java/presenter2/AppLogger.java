package presenter2;

import android.util.Log;

/**
 * Log lines of the casting SDK's parsers.
 */
public class AppLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
