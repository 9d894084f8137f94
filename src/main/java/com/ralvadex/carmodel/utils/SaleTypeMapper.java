/*
 * Maps a sale-type code to another code: "1" becomes "13", "2" and "4" stay the same, "8" becomes
 * "12", and anything else, including null, becomes "15".
 */
package com.ralvadex.carmodel.utils;

public class SaleTypeMapper {
    public static String mapSaleType(String original) {
        if ("1".equals(original)) {
            return "13";
        } else if ("2".equals(original)) {
            return "2";
        } else if ("4".equals(original)) {
            return "4";
        } else if ("8".equals(original)) {
            return "12";
        }
        return "15";
    }
}
