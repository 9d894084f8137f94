package com.ralvadex.carmodel.utils;

import com.ralvadex.libcommon.tools.CipherUtils;
import com.ralvadex.libcommon.tools.StringUtils;

public class CryptoUtils {
    public static final String KEY_PRIMARY = "YOUR_PRIMARY_KEY";
    public static final String KEY_SECONDARY = "YOUR_SECONDARY_KEY";
    public static final String KEY_TERTIARY = "YOUR_PRIMARY_KEY";

    /**
     * A null or empty message returns null without calling the cipher. This method and
     * applyCustomKey decrypt with the caller's key; the fixed-key methods with their own key.
     */
    public static String applyKey(String message, String key) {
        if (!StringUtils.isEmpty(message)) {
            return CipherUtils.decrypt(message, key);
        }

        return null;
    }
    public static String applyPrimaryKey(String message) {
        if (!StringUtils.isEmpty(message)) {
            return CipherUtils.decrypt(message, KEY_PRIMARY);
        }
        
        return null;
    }

    public static String applySecondaryKey(String message) {
        if (!StringUtils.isEmpty(message)) {
            return CipherUtils.decrypt(message, KEY_SECONDARY);
        }

        return null;
    }

    public static String applyCustomKey(String message, String key) {
        if (!StringUtils.isEmpty(message)) {
            return CipherUtils.decrypt(message, key);
        }

        return null;
    }

}
