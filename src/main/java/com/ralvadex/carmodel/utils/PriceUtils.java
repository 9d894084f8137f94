/*
 * Lenient parsers for price text: each returns a fallback value instead of throwing on bad input.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class PriceUtils {
    /**
     * Null and empty input both give 0, and so does any text that Integer.valueOf rejects, e.g.
     * "abc" or the overflowing "3000000000"; "12" gives 12.
     */
    public static Integer parseIntOrZero(String source) {
        try {
            if (TextUtils.isEmpty(source)) {
                return 0;
            }
            return Integer.valueOf(source);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Converts yuan to units of ten thousand with two decimals, e.g. "123456" → 12.3456 → "12.35".
     * Null or unparsable input is caught and gives "".
     */
    public static String formatWanYuan(String priceYuan) {
        try {
            Double d = Double.parseDouble(priceYuan);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String format = decimalFormat.format(d / 10000);
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
