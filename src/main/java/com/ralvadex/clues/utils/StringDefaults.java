/*
 * Supplies string defaults built on TextUtils.isEmpty, which treats null and "" alike.
 */
package com.ralvadex.clues.utils;

import android.text.TextUtils;

public class StringDefaults {

    public static String orEmpty(String string) {
        return orDefault(string, "");
    }

    public static String orDefault(String string, String defaultValue) {
        return TextUtils.isEmpty(string) ? defaultValue : string;
    }

    public static boolean isEmptyOrZero(String string) {
        if (TextUtils.isEmpty(string)) {
            return true;
        }
        // Non-empty text must parse as a double: "0", "0.00" and "-0" all give true, and
        // non-numeric text throws NumberFormatException.
        double d = Double.valueOf(string);
        if (d == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
