package com.ralvadex.personalcenter.tools;

/**
 * Text as the screens show it.
 */
public class StringFormatter {
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
