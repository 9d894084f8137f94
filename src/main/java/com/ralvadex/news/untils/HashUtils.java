package com.ralvadex.news.untils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The MD5 of a text as 32 lower-case hex digits, which names cache files and signs ad requests.
 */
public class HashUtils {

    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
