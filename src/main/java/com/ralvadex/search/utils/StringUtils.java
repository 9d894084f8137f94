/*
 * Null-safe string helpers built on TextUtils.isEmpty, which treats null and "" the same way.
 */
package com.ralvadex.search.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String ellipsize(String text, int length) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = text;
        if (text.length() > length) {
            // Length counts UTF-16 chars. ellipsize("abcdef", 4) gives "abcd...", so the result is
            // longer than length.
            result = text.substring(0, length) + "...";
        }
        return result;
    }

    public static String nullToEmpty(String nullable) {
        return defaultIfEmpty(nullable, "");
    }

    public static String defaultIfEmpty(String nullable, String defaultValue) {
        if (TextUtils.isEmpty(nullable)) {
            return defaultValue;
        } else {
            return nullable;
        }
    }
}
