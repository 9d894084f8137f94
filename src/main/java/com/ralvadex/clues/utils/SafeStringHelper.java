/*
 * Passes input and key to EncryptUtils.encrypt, returning null when StringUtils.isEmpty reports
 * the input as empty.
 */
package com.ralvadex.clues.utils;

import com.ralvadex.libcommon.tools.EncryptUtils;
import com.ralvadex.libcommon.tools.StringUtils;

public class SafeStringHelper {
    public static final String CODE_KEY = "YOUR_CODE_KEY";

    public static String formatIfPresent(String input, String key) {
        if (!StringUtils.isEmpty(input)) {
            return EncryptUtils.encrypt(input, key);
        }
        return null;
    }
}
