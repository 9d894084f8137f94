package com.hpplay.sdk.source.protocol.encrypt;

import java.security.SecureRandom;

/**
 * Ed25519 keys and signatures over Ed25519Signer. A private key is the 32-byte seed followed by
 * the 32-byte public key.
 */
public class ED25519Encrypt {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Fills seed with random bytes and derives the key pair from it.
     */
    public static void publicKeyGen(byte[] privateKey, byte[] publicKey, byte[] seed) {
        RANDOM.nextBytes(seed);
        byte[] pub = Ed25519Signer.derivePublicKey(seed);
        System.arraycopy(pub, 0, publicKey, 0, publicKey.length);
        System.arraycopy(seed, 0, privateKey, 0, seed.length);
        System.arraycopy(pub, 0, privateKey, seed.length, pub.length);
    }

    public static boolean sign(byte[] publicKey, byte[] privateKey, byte[] message, byte[] signature) {
        byte[] seed = new byte[32];
        System.arraycopy(privateKey, 0, seed, 0, seed.length);
        byte[] sig = Ed25519Signer.sign(message, seed, publicKey);
        if (sig == null || sig.length != signature.length) {
            return false;
        }
        System.arraycopy(sig, 0, signature, 0, sig.length);
        return true;
    }

    public static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        return Ed25519Signer.verify(signature, message, publicKey);
    }
}
