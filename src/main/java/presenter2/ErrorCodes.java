package presenter2;

import android.text.TextUtils;

/**
 * Text of a deep-link error for the log: its code, then the message when there is one.
 */
public class ErrorCodes {
    public static String describe(int code, String message) {
        return TextUtils.isEmpty(message) ? "error " + code : "error " + code + ": " + message;
    }
}
