/*
 * Encrypts and decrypts strings through the library CipherUtils, passing the same class-level key
 * in both directions.
 */
package presenter2;

public class Codec {
    private final static String KEY = "CIPHER_KEY_PLACEHOLDER";

    public static String encrypt(String value) {
        return com.ralvadex.libcommon.tools.CipherUtils.encrypt(value, KEY);
    }

    public static String decrypt(String value) {
        return com.ralvadex.libcommon.tools.CipherUtils.decrypt(value, KEY);
    }
}
