/*
 * Pads a numeric string with leading zeros through a DecimalFormat pattern.
 */
package com.hpplay.common.utils;

import java.text.DecimalFormat;

public class FormatUtil {
    private static final String TAG = "FormatUtil";

    /**
     * 数字前面加零
     */
    public static String preAddZero(String format, String num) {
        // Format "000" with "5" gives "005"; input that does not parse returns null.
        try {
            Integer in = Integer.parseInt(num);
            DecimalFormat df = new DecimalFormat(format);
            return df.format(in);
        } catch (Exception ex) {
            HpplayLog.warn(TAG, "numPreAddZero error");
        }
        return null;
    }
}
