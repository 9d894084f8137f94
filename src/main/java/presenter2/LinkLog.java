package presenter2;

import android.text.TextUtils;
import android.util.Log;

/**
 * Static switches for two log channels. Both are off until changed, because static booleans start
 * false.
 */
public class LinkLog {
    public static final String TAG = "LinkedME_LinkPage";
    public static final String TAG_INNER = "LinkedME_LinkPage_Inner";
    private static boolean enabled;
    /**
     * This field is private and never assigned in this class, so printInner never writes output.
     */
    private static boolean innerEnabled;

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logWithCode(int i, String str, Throwable th) {
        printEnabled(TAG, ErrorCodes.describe(i, str), th);
    }

    public static void logException(Throwable th) {
        logWithCode(-120, "", th);
    }

    public static void logThrowable(Throwable th) {
        logWithCode(-119, "", th);
    }

    public static void logMessage(String str) {
        printEnabled(TAG, str, null);
    }

    /**
     * The empty tag makes each channel fall back to its own default tag.
     */
    public static void logToAll(String str) {
        logUntagged("", str, null);
    }

    public static void logInner(String str) {
        printInner(TAG_INNER, str, null);
    }

    public static void logInnerException(Throwable th) {
        printInner(TAG_INNER, "", th);
    }

    /** Writes the message to both the inner and the public log. */
    public static void logUntagged(String str, String str2, Throwable th) {
        printInner(str, str2, th);
        printEnabled(str, str2, th);
    }

    /**
     * An empty or null tag falls back to TAG. Nothing is written while enabled is false.
     */
    private static void printEnabled(String str, String str2, Throwable th) {
        String str3 = TAG;
        if (!TextUtils.isEmpty(str)) {
            str3 = str;
        }
        if (enabled) {
            Log.i(str3, str2, th);
        }
    }

    private static void printInner(String str, String str2, Throwable th) {
        String str3 = TAG_INNER;
        if (!TextUtils.isEmpty(str)) {
            str3 = str;
        }
        if (innerEnabled) {
            Log.i(str3, str2, th);
        }
    }
}
