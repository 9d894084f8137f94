package presenter2;

import android.util.Log;

/**
 * Info log lines under a tag.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
