/*
 * Encrypts byte streams with AES in CBC mode through one shared static cipher. init builds the
 * cipher from IV and key strings and must run before update, which feeds data through it and
 * writes ciphertext into a caller buffer. toHex renders bytes as lowercase hex for logging.
 */
package com.hpplay.sdk.source.mirror;

import presenter2.Logger;
import presenter2.AppContext;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final String TAG = "AesUtils";
    /**
     * Shared by every caller and set only by init, so CBC chaining carries over from one update
     * call to the next.
     */
    private static Cipher mycipher;
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Any failure is only logged, and the previous cipher stays in place.
     */
    public static void init(String iv, String screencode) {
        try {
            byte[] key = AppContext.toBytes(screencode);
            byte[] iv2 = AppContext.toBytes(iv);

            Logger.i(TAG, "iv " + AesUtils.toHex(iv2));

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            // With NoPadding, update emits only whole 16-byte blocks and holds back any remainder
            // for the next call.
            mycipher = Cipher.getInstance("AES/CBC/NoPadding");
            mycipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv2));
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    public static String toHex(byte[] b) {
        char[] buf = new char[b.length * 2];
        int index = 0;
        for (byte byte0 : b) {
            // Maps a signed byte to 0..255, for example -1 becomes 255, which gives "ff".
            int bt = byte0 < 0 ? byte0 + 256 : byte0;
            buf[index++] = HEX_DIGITS[bt / 16];
            buf[index++] = HEX_DIGITS[bt % 16];
        }
        return new String(buf);
    }

    /**
     * Returns the number of bytes written to result, or -1 on any exception, including when init
     * never succeeded and the cipher is null.
     */
    public static int update(byte[] data, int offset, int length, byte[] result, int resultoffset) {
        try {
            return mycipher.update(data, offset, length, result, resultoffset);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
        return -1;
    }
}
