/*
 * Null-tolerant string helpers built on TextUtils.isEmpty, which treats null and the empty string
 * alike.
 */
package presenter2;

import android.text.TextUtils;

public class TextHelper {

    public static String stringOrEmpty(String str) {
        return stringOrDefault(str, "");
    }

    public static String stringOrDefault(String str, String defaultStr) {
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    public static boolean isZeroOrEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        // Non-numeric text makes Double.valueOf throw NumberFormatException; "0", "0.0" and "-0"
        // all count as zero.
        Double d = Double.valueOf(str);
        return d == 0d;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
