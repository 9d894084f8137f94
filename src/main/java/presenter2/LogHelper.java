package presenter2;

import android.util.Log;

/**
 * Debug log lines under a tag.
 */
public class LogHelper {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }
}
