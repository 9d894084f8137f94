package com.ralvadex.libcommon.tools;

/**
 * Encrypts request values with CipherUtils (AES, Base64 text); without a key, the app's own key.
 */
public class EncryptUtils {
    public static final String KEY = "YOUR_ENCRYPT_KEY";

    public static String encrypt(String value) throws Exception {
        String result = CipherUtils.encrypt(value, KEY);
        if (result == null && value != null) {
            throw new IllegalStateException("cannot encrypt");
        }
        return result;
    }

    public static String encrypt(String value, String key) {
        return CipherUtils.encrypt(value, key);
    }
}
