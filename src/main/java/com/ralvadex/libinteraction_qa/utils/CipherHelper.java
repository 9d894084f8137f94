/*
 * Decrypts hex strings with one of two fixed keys by passing them to CipherUtils.decrypt. A null
 * or empty input returns an empty string and never reaches the decrypter.
 */
package com.ralvadex.libinteraction_qa.utils;

import com.ralvadex.libcommon.tools.StringUtils;

public class CipherHelper {
    public static final String KEY_ONE = "YOUR_KEY_ONE";
    public static final String KEY_TWO = "YOUR_KEY_TWO";

    public static String decryptWithKeyOne(String hex) {
        if (!StringUtils.isEmpty(hex)) {
            return com.ralvadex.libcommon.tools.CipherUtils.decrypt(hex, KEY_ONE);
        }
        return "";
    }

    public static String decryptWithKeyTwo(String hex) {
        if (!StringUtils.isEmpty(hex)) {
            return com.ralvadex.libcommon.tools.CipherUtils.decrypt(hex, KEY_TWO);
        }
        return "";
    }
}
