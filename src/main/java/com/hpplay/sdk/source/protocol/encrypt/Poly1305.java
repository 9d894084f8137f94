/*
 * Computes and checks Poly1305 tags with the accumulator held as 17 int limbs of 8 bits,
 * little-endian, so limb 16 holds bits 128 and up. authenticate clamps r from the key's first 16
 * bytes, then for each 16-byte block adds the block with a trailing 1 and multiplies by r modulo
 * 2^130 - 5 via add, multiply and reduce; freeze fully reduces before the key's last 16 bytes are
 * added.
 */
package com.hpplay.sdk.source.protocol.encrypt;

public class Poly1305 {
    /**
     * Adding these limbs adds 5 + 252 * 2^128 = 2^136 - (2^130 - 5), which modulo 2^136 subtracts
     * the prime.
     */
    static final int[] PRIME_P = {5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 252};
    final int TAG_LENGTH = 16;
    final int KEY_LENGTH = 32;

    // Constant time verify
    public static int verify(byte[] tag, int tagOffset, byte[] encrypted, int encryptedOffset,
                             long inputLength, byte[] key) {
        // Compute mac
        byte[] mac = new byte[16];
        // compareTags returns 0 when the 16 bytes at tagOffset match the mac and -1 otherwise.
        Poly1305.authenticate(mac, 0, encrypted, encryptedOffset, inputLength, key);

        // Compare with given tag
        return ConstantTimeCompare.compareTags(tag, tagOffset, mac);
    }

    static void add(int[] h, int[] c) {
        int j, v;

        j = 0;
        for (int i = 0; i < 17; i++) {
            v = (j + h[i]) + c[i];
            h[i] = v & 0xff;
            // The carry out of limb 16 is dropped, so sums wrap modulo 2^136.
            j = v >>> 8;
        }
    }

    static void reduce(int[] h) {
        int j, v;

        j = 0;
        for (int i = 0; i < 16; i++) {
            v = (j + h[i]);
            h[i] = v & 0xff;
            j = v >>> 8;
        }
        // Limb 16 keeps bits 128-129; everything from bit 130 up folds back times 5 into limb 0,
        // as 2^130 is 5 modulo the prime.
        v = j + h[16];
        h[16] = v & 3;

        j = 5 * (v >>> 2);
        for (int i = 0; i < 16; i++) {
            v = (j + h[i]);
            h[i] = v & 0xff;
            j = v >>> 8;
        }
        h[16] = (j + h[16]);
    }

    static void freeze(int[] h) {
        int horig[] = new int[17];
        for (int i = 0; i < 17; i++) {
            horig[i] = h[i];
        }
        add(h, PRIME_P);
        // All ones when h - p went below zero (bit 135 set), which restores the original limbs;
        // otherwise h - p stays, so h = p becomes 0.
        int negative = -((h[16] >>> 7));
        for (int i = 0; i < 17; i++) {
            h[i] ^= negative & (horig[i] ^ h[i]);
        }
    }

    /**
     * Multiply.
     *
     * @param hl {@code int[17]}
     * @param r  {@code int[17]}
     */
    static void multiply(int[] hl, int[] r) {

        int[] u = new int[17];
        int hr;

        for (int i = 0; i < 17; i++) {
            hr = 0;
            for (int j = 0; j <= i; j++) {
                hr += hl[j] * r[i - j];
            }
            for (int j = i + 1; j < 17; j++) {
                // Products landing at limb 17 or higher wrap to limb k - 17 times 320, since 2^136
                // = 64 * 2^130 is 64 * 5 modulo the prime.
                hr += 320 * hl[j] * r[i + 17 - j];
            }
            u[i] = hr;
        }
        for (int i = 0; i < 17; i++) {
            hl[i] = u[i];
        }
        reduce(hl);
    }

    /**
     * Generate a Poly1305 authentication tag.
     *
     * @param auth message authentication code {@code byte[16]}
     * @param authOffset offset in {@code auth}
     * @param seq message bytes
     * @param authKey authentication key {@code byte[32]}
     */
    public static int authenticate(byte[] auth, int authOffset,
                                   byte[] seq, int seqOffset, long len, byte[] authKey) {

        int j;
        int[] hlocal = new int[17];
        int[] cLocal = new int[17];

        int[] rLocal = new int[17];
        // Poly1305 clamp: top 4 bits of bytes 3, 7, 11, 15 and low 2 bits of bytes 4, 8, 12 are
        // cleared.
        rLocal[0] = (authKey[0] & 0xff);
        rLocal[1] = (authKey[1] & 0xff);
        rLocal[2] = (authKey[2] & 0xff);
        rLocal[3] = (authKey[3] & 0x0f);
        rLocal[4] = (authKey[4] & 0xfc);
        rLocal[5] = (authKey[5] & 0xff);
        rLocal[6] = (authKey[6] & 0xff);
        rLocal[7] = (authKey[7] & 0x0f);
        rLocal[8] = (authKey[8] & 0xfc);
        rLocal[9] = (authKey[9] & 0xff);
        rLocal[10] = (authKey[10] & 0xff);
        rLocal[11] = (authKey[11] & 0x0f);
        rLocal[12] = (authKey[12] & 0xfc);
        rLocal[13] = (authKey[13] & 0xff);
        rLocal[14] = (authKey[14] & 0xff);
        rLocal[15] = (authKey[15] & 0x0f);
        rLocal[16] = 0;

        for (int i = 0; i < 17; i++)
            hlocal[i] = 0;

        int m = seqOffset;
        while (len > 0) {
            for (int i = 0; i < 17; i++)
                cLocal[i] = 0;
            for (j = 0; j < 16 && j < len; j++)
                cLocal[j] = (seq[m + j] & 0xff);
            // The 1 sits right after the last byte, so a 5-byte final block sets c[5] = 1; empty
            // input skips the loop and the tag is the key's second half.
            cLocal[j] = 1;
            m += j;

            len -= j;

            add(hlocal, cLocal);
            multiply(hlocal, rLocal);
        }

        freeze(hlocal);

        for (int i = 0; i < 16; i++)
            rLocal[i] = (authKey[i + 16] & 0xff);
        rLocal[16] = 0;

        // Only limbs 0-15 are written out, so this sum is taken modulo 2^128.
        add(hlocal, rLocal);

        for (int i = 0; i < 16; i++) {
            auth[i + authOffset] = (byte) hlocal[i];
        }

        return 0;
    }
}
