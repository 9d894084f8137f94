/*
 * String helpers where null or empty text falls back to a default value, plus a null check.
 */
package presenter2;

import android.text.TextUtils;

public class StringUtils {

    public static String defaultIfEmpty(String text) {
        return valueOrDefault(text,"");
    }


    public static String valueOrDefault(String value,String defaultValue) {
        if(TextUtils.isEmpty(value)){
            return defaultValue;
        }
        return value;
    }

    public static boolean isZeroValue(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        // Non-numeric text throws NumberFormatException; "0.00" and "-0" both count as zero.
        Double value = Double.valueOf(text);
        return value == 0;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

}
