/*
 * Parses ints and booleans without throwing: malformed or null int text gives 0, and
 * Boolean.valueOf is true only for "true" in any letter case.
 */
package com.ralvadex.news.untils;

public class SafeParseUtils {
    public static int parseInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean parseBoolean(String value) {
        try {
            return Boolean.valueOf(value);
        } catch (Exception e) {
            return false;
        }
    }
}
