/*
 * Runs a signed key-exchange handshake in frames of a 5-byte header, the frame length from
 * AppContext.intToBytes then an action code, followed by a body. As initiator, createHandshake
 * makes a keypair and signs a 64-byte payload, and encryptStream checks the peer's key and
 * signature and answers with that payload. As responder, buildSignedReply stores the received key
 * and signature and sends a fresh signed key, and buildSwitchReply checks against those stored
 * values, so it must come after buildSignedReply.
 */
package com.hpplay.sdk.source.protocol.encrypt;

import presenter2.AppContext;
import presenter2.SessionManager;

import android.text.TextUtils;

/**
 *  切换协议
 **/
public class ProtocolSwitchCrypto extends EncryptHandshake {

    private static final String HEADER_TAG = "acme";
    private static final String SWITCH_PROTOCOL = "switch_protocol";
    /**
     * 公钥
     **/
    byte[] publicKey = new byte[32];
    /**
     * 发送数据
     **/
    byte[] signature = new byte[64];

    byte[] privateKey = new byte[64];
    /**
     * 种子
     **/
    byte[] seed = new byte[32];

    /**
     * In encryptStream these peer fields hold the received key and signature; in buildSignedReply,
     * this side's fresh key and signature.
     */
    byte[] peerSignature = new byte[64];

    byte[] peerPrivateKey = new byte[64];

    byte[] peerPublicKey2 = new byte[32];

    byte[] peerSeed = new byte[32];
    /**
     * 接受数据
     **/
    byte[] receivedSignature = new byte[64];

    /**
     * The ASCII tag followed by the uid bytes, zero-padded to 64; built by createHandshake and
     * sent again by encryptStream.
     */
    byte[] payload = new byte[64];

    public ProtocolSwitchCrypto(String code) {
        super(code);
    }

    /**
     * 第一次握手创建密钥
     **/
    @Override
    public byte[] createHandshake() {
        ED25519Encrypt.publicKeyGen(privateKey, publicKey, seed);

        byte[] header = HEADER_TAG.getBytes();

        // Tag plus uid must fit in 64 bytes, or arraycopy throws.
        System.arraycopy(header, 0, payload, 0, header.length);
        if (!TextUtils.isEmpty(SessionManager.getInstance().getUid())) {
            byte[] id = SessionManager.getInstance().getUid().getBytes();
            System.arraycopy(id, 0, payload, header.length, id.length);
        }
        String uuid = SessionManager.getInstance().getUid();
        byte[] did = TextUtils.isEmpty(uuid) ? new byte[0] : uuid.getBytes();

        boolean result = ED25519Encrypt.sign(publicKey, privateKey, payload, signature);
        if (result) {
            // Frame length 5 + 32 + 64 = 101, action code 1.
            int messageLength = 5 + publicKey.length + signature.length;
            byte[] lenbytes = new byte[5];
            byte[] lenbytesTmp = AppContext.intToBytes(messageLength);

            System.arraycopy(lenbytesTmp, 0, lenbytes, 0, lenbytesTmp.length);
            lenbytes[4] = 1;

            byte[] msg = concatBytes(lenbytes, concatBytes(publicKey, signature));
            return msg;
        } else {
            return null;
        }
    }

    /**
     * 握手
     *
     * @param receiveData
     * @return
     */
    @Override
    public byte[] encryptStream(byte[] receiveData) {

        if (receiveData == null || receiveData.length < 5 + peerPublicKey2.length + peerSignature.length) {
            return null;
        }

        // receive publickey
        System.arraycopy(receiveData, 5, peerPublicKey2, 0, peerPublicKey2.length);
        System.arraycopy(receiveData, 5 + peerPublicKey2.length, peerSignature, 0, peerSignature.length);

        // The signed message expected from the peer is this side's public key twice over, as
        // buildSignedReply produces it.
        boolean result = ED25519Encrypt.verify(peerPublicKey2, concatBytes(publicKey, publicKey), peerSignature);

        if (result) {
            // Reply length 5 + 64 = 69, action code 2.
            int replyLength = 5 + payload.length;
            byte[] response = new byte[5];
            System.arraycopy(AppContext.intToBytes(replyLength), 0, response, 0, 4);
            response[4] = 2;

            byte[] msg = concatBytes(response, payload);
            return msg;
        } else {
            return null;
        }
    }

    @Override
    public boolean isSwitchProtocol(byte[] receiveData) {
        if (receiveData == null || receiveData.length < 5) {
            return false;
        }
        // Everything after the header must equal switch_protocol exactly, decoded with the
        // platform charset.
        byte[] payload = new byte[receiveData.length - 5];
        System.arraycopy(receiveData, 5, payload, 0, payload.length);

        if (null != payload) {
            String tag = new String(payload);
            return tag.equals("switch_protocol");
        } else {
            return false;
        }
    }

    public byte[] buildSignedReply(byte[] receiveData, byte actionTag) {

        if (receiveData == null || receiveData.length < 5 + publicKey.length + signature.length) {
            return null;
        }

        // copy received key
        System.arraycopy(receiveData, 5, publicKey, 0, publicKey.length);

        // copy received signature
        System.arraycopy(receiveData, 5 + publicKey.length, signature, 0, signature.length);

        // The copies above overwrite publicKey and signature, which buildSwitchReply later checks;
        // each call makes a new peer keypair.
        ED25519Encrypt.publicKeyGen(peerPrivateKey, peerPublicKey2, peerSeed);


        boolean result = ED25519Encrypt.sign(peerPublicKey2, peerPrivateKey, concatBytes(publicKey, publicKey), peerSignature);

        if (result) {

            int length = 5 + peerPublicKey2.length + peerSignature.length;
            byte[] lenbytes = new byte[5];
            byte[] lenbytesTmp = AppContext.intToBytes(length);

            System.arraycopy(lenbytesTmp, 0, lenbytes, 0, lenbytesTmp.length);
            lenbytes[4] = actionTag;

            byte[] msg = concatBytes(lenbytes, concatBytes(peerPublicKey2, peerSignature));

            return msg;
        } else {
            return null;
        }
    }

    public byte[] buildSwitchReply(byte[] receiveData, byte actionTag) {

        if (receiveData == null || receiveData.length < 5 + receivedSignature.length) {
            return null;
        }

        // copy received data
        System.arraycopy(receiveData, 5, receivedSignature, 0, receivedSignature.length);

        // Checks the 64 bytes after the header with the key and signature stored by
        // buildSignedReply.
        boolean verify = ED25519Encrypt.verify(publicKey, receivedSignature, signature);

        if (verify) {

            byte[] payload = SWITCH_PROTOCOL.getBytes();
            // Length 5 + 15 = 20 for the switch_protocol body.
            int length = 5 + payload.length;
            byte[] lenbytes = new byte[5];
            byte[] lenbytesTmp = AppContext.intToBytes(length);

            System.arraycopy(lenbytesTmp, 0, lenbytes, 0, lenbytesTmp.length);
            lenbytes[4] = actionTag;

            byte[] msg = concatBytes(lenbytes, SWITCH_PROTOCOL.getBytes());

            return msg;
        } else {
            return null;
        }
    }

}
