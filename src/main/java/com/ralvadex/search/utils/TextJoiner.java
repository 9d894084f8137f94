/*
 * Joins two texts with one space, turning values that StringUtils.isEmpty reports as empty into
 * ""; the space is always there, so join("a", "") gives "a ".
 */
package com.ralvadex.search.utils;

import com.ralvadex.libcommon.tools.StringUtils;

public class TextJoiner {
    public static String join(String text1, String text2) {
        return (StringUtils.isEmpty(text1) ? "" : text1) + " " + (StringUtils.isEmpty(text2) ? "" : text2);
    }
}
