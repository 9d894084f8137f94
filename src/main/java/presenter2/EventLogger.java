package presenter2;

import android.util.Log;

import com.ralvadex.data.Eventor;

/**
 * Log of the event SDK (com.ralvadex.data); prints only while Eventor.debug is set.
 */
public class EventLogger {

    public static void log(String msg) {
        if (Eventor.debug) {
            Log.d(Eventor.TAG, String.valueOf(msg));
        }
    }
}
