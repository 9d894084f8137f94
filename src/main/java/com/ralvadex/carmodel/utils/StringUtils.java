/*
 * Thin string checks over Android's TextUtils, where empty means null or zero length.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String nullToEmpty(String str) {
        return defaultIfEmpty(str, "");
    }

    public static String defaultIfEmpty(String str, String defaultValue) {
        return TextUtils.isEmpty(str) ? defaultValue : str;
    }
    /**
     * 字符串是否为数字0，如果为空返回true
     */
    public static boolean isZeroNumber(String str) {
        // Null and empty text count as zero. Other text is parsed as a double, so "0.0" and "0"
        // both count as zero, and non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        if(TextUtils.isEmpty(str)) {
            return true;
        } else if (Double.valueOf(str) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 当前对象是否非空
     */
    public static boolean isNotNull(Object object){
        return object != null;
    }


}
