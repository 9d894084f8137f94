/*
 * Encrypts and decrypts strings through CipherUtils, passing the same fixed class-level key in
 * both directions.
 */
package com.ralvadex.search.utils;

public class Crypto {
    private static final String KEY = "YOUR_CIPHER_KEY";

    public static String encrypt(String plain) {
        return com.ralvadex.libcommon.tools.CipherUtils.encrypt(plain, KEY);
    }

    public static String decrypt(String cipher) {
        return com.ralvadex.libcommon.tools.CipherUtils.decrypt(cipher, KEY);
    }
}
