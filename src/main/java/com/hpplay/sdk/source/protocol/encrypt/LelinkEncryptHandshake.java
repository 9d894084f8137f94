package com.hpplay.sdk.source.protocol.encrypt;

import presenter2.AppContext;
import presenter2.Logger;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of an encrypted channel. After the handshake both sides hold the sender's and the
 * receiver's public keys; with the pin code (empty without one) they give the session key. A
 * frame is the 4-byte length of the encrypted text, the text (AES-CTR) and a 16-byte Poly1305 tag
 * over length and text. Each direction counts its frames, and the count keys each frame.
 */
public class LelinkEncryptHandshake extends ProtocolSwitchCrypto {
    private static final String TAG = "LelinkEncryptHandshake";
    private static final int TAG_LENGTH = 16;
    private String pinCode;
    private byte[] sessionKey;
    private boolean receiverSide;
    private long sendCount;
    private long receiveCount;

    public LelinkEncryptHandshake(String code) {
        super(code);
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    @Override
    public byte[] encryptStream(byte[] receiveData) {
        byte[] reply = super.encryptStream(receiveData);
        if (reply != null) {
            deriveKey(false);
        }
        return reply;
    }

    @Override
    public byte[] buildSignedReply(byte[] receiveData, byte actionTag) {
        byte[] reply = super.buildSignedReply(receiveData, actionTag);
        if (reply != null) {
            deriveKey(true);
        }
        return reply;
    }

    private void deriveKey(boolean receiver) {
        byte[] pin = pinCode == null ? new byte[0] : pinCode.getBytes();
        sessionKey = Ed25519Signer.sha512(concatBytes(concatBytes(publicKey, peerPublicKey2), pin));
        receiverSide = receiver;
        sendCount = 0;
        receiveCount = 0;
    }

    /**
     * Joins the parts into one frame; null before the handshake.
     */
    public byte[] encrypt(byte[]... parts) {
        if (sessionKey == null || parts == null) {
            return null;
        }
        byte[] plain = new byte[0];
        for (byte[] part : parts) {
            if (part != null) {
                plain = concatBytes(plain, part);
            }
        }
        long count = sendCount++;
        byte direction = (byte) (receiverSide ? 'S' : 'C');
        byte[] frame = new byte[4 + plain.length + TAG_LENGTH];
        System.arraycopy(AppContext.intToBytes(plain.length), 0, frame, 0, 4);
        byte[] text = crypt(plain, direction, count);
        if (text == null) {
            return null;
        }
        System.arraycopy(text, 0, frame, 4, text.length);
        Poly1305.authenticate(frame, 4 + text.length, frame, 0, 4 + text.length, macKey(direction, count));
        return frame;
    }

    /**
     * The text of a whole frame, or null when it is short, its tag does not match or no session
     * key exists.
     */
    public byte[] decrypt(byte[] frame) {
        if (sessionKey == null || frame == null || frame.length < 4 + TAG_LENGTH) {
            return null;
        }
        int length = AppContext.bytesToInt(frame);
        if (length < 0 || length > frame.length - 4 - TAG_LENGTH) {
            return null;
        }
        byte direction = (byte) (receiverSide ? 'C' : 'S');
        long count = receiveCount;
        if (Poly1305.verify(frame, 4 + length, frame, 0, 4 + length, macKey(direction, count)) != 0) {
            Logger.warn(TAG, "frame tag mismatch");
            return null;
        }
        receiveCount++;
        byte[] text = new byte[length];
        System.arraycopy(frame, 4, text, 0, length);
        return crypt(text, direction, count);
    }

    /**
     * Drops the session key; a new handshake is needed before the next frame.
     */
    public void reset() {
        sessionKey = null;
        sendCount = 0;
        receiveCount = 0;
    }

    private byte[] macKey(byte direction, long count) {
        byte[] seed = concatBytes(sessionKey, ByteBuffer.allocate(9).put(direction).putLong(count).array());
        byte[] key = new byte[32];
        System.arraycopy(Ed25519Signer.sha512(seed), 0, key, 0, key.length);
        return key;
    }

    private byte[] crypt(byte[] data, byte direction, long count) {
        try {
            byte[] iv = ByteBuffer.allocate(16).put(direction).putLong(count).array();
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, 32, 16, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
            return null;
        }
    }
}
