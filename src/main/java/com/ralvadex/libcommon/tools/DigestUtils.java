package com.ralvadex.libcommon.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The MD5 digest of a text as lower-case hex, as the upload servers check request signatures.
 */
public class DigestUtils {

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
