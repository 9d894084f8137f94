/*
 * Static logging helpers that write to Android's info log on two channels, each with its own
 * default tag and its own static on/off flag. Public calls go through printEnabled, which checks
 * enabled, and inner calls go through printInner, which checks innerEnabled. logUntagged feeds
 * both channels, so one message can show up under both tags.
 */
package presenter2;

import android.text.TextUtils;
import android.util.Log;

public class LinkLog {
    public static final String TAG = "LinkedME_LinkPage";
    public static final String TAG_INNER = "LinkedME_LinkPage_Inner";
    private static boolean enabled;
    private static boolean innerEnabled;

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Hands the code and message to ErrorCodes.describe and logs the text it returns on the public
     * channel, with the throwable attached.
     */
    public static void logWithCode(int code, String message, Throwable th) {
        printEnabled(TAG, ErrorCodes.describe(code, message), th);
    }

    public static void logException(Throwable th) {
        logWithCode(-120, "", th);
    }

    public static void logThrowable(Throwable th) {
        logWithCode(-119, "", th);
    }

    public static void logMessage(String message) {
        printEnabled(TAG, message, null);
    }

    /**
     * The tag is empty, so each channel uses its own default: TAG_INNER for the inner write and
     * TAG for the public one.
     */
    public static void logToAll(String message) {
        logUntagged("", message, null);
    }

    public static void logInner(String message) {
        printInner(TAG_INNER, message, null);
    }

    public static void logInnerException(Throwable th) {
        printInner(TAG_INNER, "", th);
    }

    /** Writes the message to both the inner and the public log. */
    public static void logUntagged(String tag, String message, Throwable th) {
        printInner(tag, message, th);
        printEnabled(tag, message, th);
    }

    private static void printEnabled(String tag, String message, Throwable th) {
        String logTag = TAG;
        // A null or empty tag falls back to TAG. Nothing is written at all unless enabled is true.
        if (!TextUtils.isEmpty(tag)) {
            logTag = tag;
        }
        if (enabled) {
            Log.i(logTag, message, th);
        }
    }

    private static void printInner(String tag, String message, Throwable th) {
        String logTag = TAG_INNER;
        if (!TextUtils.isEmpty(tag)) {
            logTag = tag;
        }
        if (innerEnabled) {
            Log.i(logTag, message, th);
        }
    }
}
