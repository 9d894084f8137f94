/*
 * Wraps CipherUtils.decrypt with a shared empty-input guard and fixed key constants, so callers
 * can pass a key or use one of the named constants.
 */
package com.ralvadex.interaction_evaluation.utils;

import com.ralvadex.libcommon.tools.StringUtils;

/**
 * 加密工具
 */
public class CryptoUtils {

    public static final String primaryKey = "YOUR_KEY_1";
    public static final String secondaryKey = "YOUR_KEY_2";
    public static final String tertiaryKey = "YOUR_KEY_1";

    /**
     * Null or empty input returns null without calling CipherUtils. Otherwise the result and any
     * failure come unchanged from CipherUtils.decrypt.
     */
    public static String decrypt(String encrypted, String secret) {
        if (!StringUtils.isEmpty(encrypted)) {
            return com.ralvadex.libcommon.tools.CipherUtils.decrypt(encrypted, secret);
        }
        return null;
    }

    /**
     * Same empty-input rule, but decrypts with the fixed primaryKey.
     */
    public static String decryptWithPrimaryKey(String encrypted) {
        if (!StringUtils.isEmpty(encrypted)) {
            return com.ralvadex.libcommon.tools.CipherUtils.decrypt(encrypted, primaryKey);
        }
        return null;
    }

    /**
     * Follows the same null-on-empty rule as decryptWithPrimaryKey, but passes secondaryKey as the
     * secret.
     */
    public static String decryptWithSecondaryKey(String encrypted) {
        if (!StringUtils.isEmpty(encrypted)) {
            return com.ralvadex.libcommon.tools.CipherUtils.decrypt(encrypted, secondaryKey);
        }
        return null;
    }
}
