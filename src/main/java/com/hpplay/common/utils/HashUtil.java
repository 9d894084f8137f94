package com.hpplay.common.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex text, and the numbers that ids take from such text.
 */
public class HashUtil {
    private static final String TAG = "HashUtil";

    /**
     * The MD5 of the text's UTF-8 bytes as 32 hex digits, or "" when it can't be computed.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return "";
    }

    public static String hashString(String text) {
        return hash(text);
    }

    public static String hashHex(String text) {
        return hash(text);
    }

    /**
     * The low 32 bits of the hex number, e.g. "1FF" gives 511; "" gives 0.
     */
    public static int hexToInt(String hex) {
        return (int) hexToLong(hex);
    }

    /**
     * The low 64 bits of the hex number; "" gives 0.
     */
    public static long hexToLong(String hex) {
        if (hex == null || hex.isEmpty()) {
            return 0;
        }
        return new BigInteger(hex, 16).longValue();
    }
}
