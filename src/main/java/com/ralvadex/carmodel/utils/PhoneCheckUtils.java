package com.ralvadex.carmodel.utils;

/**
 * Checks a mobile number as the verify-code forms take it: eleven digits, the first a 1.
 */
public class PhoneCheckUtils {

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
