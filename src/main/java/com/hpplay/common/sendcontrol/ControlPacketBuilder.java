/*
 * Builds length-prefixed byte packets for a control channel. Each builder writes through a
 * DataOutputStream into an in-memory buffer. The packet starts with a big-endian 4-byte total
 * length that counts itself, then a one-byte op code, then an optional payload. On a caught
 * exception each builder returns null instead of an array, so callers must check for null before
 * sending.
 */
package com.hpplay.common.sendcontrol;

import com.hpplay.common.utils.HpplayLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ControlPacketBuilder {
    /**
     * Log tag for the builders' info and warning output.
     */
    private static String TAG = "O0000O0o";

    /**
     * Smallest packet is the length field plus the op code, so the header value is 5; for example,
     * op code 7 yields 00 00 00 05 07.
     */
    public static byte[] buildOpCode(byte opCode) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            int total = 4 + 1;
            dataOutputStream.writeInt(total);
            dataOutputStream.writeByte(opCode);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    /**
     * The op code is followed by a single value byte, for a total of 6.
     */
    public static byte[] buildOpCodeWithValue(byte opCode, byte value) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            int total = 4 + 1 + 1;
            dataOutputStream.writeInt(total);
            dataOutputStream.writeByte(opCode);
            dataOutputStream.writeByte(value);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    /**
     * The raw payload follows the op code, so the length is 5 plus the payload size: a 10-byte
     * payload gives 15. A null payload fails on value.length, is logged, and yields null.
     */
    public static byte[] buildOpCodeWithData(byte opCode, byte[] value) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            int total = 4 + 1 + value.length;
            dataOutputStream.writeInt(total); //packet length
            dataOutputStream.writeByte(opCode);
            dataOutputStream.write(value);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    /**
     * Four parameter bytes follow the op code in the given order, for a total of 9.
     */
    public static byte[] buildOpCodeWithParams(byte opCode, byte b0, byte b1, byte b2, byte b3) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            int total = 4 + 1 + 4;
            dataOutputStream.writeInt(total);
            dataOutputStream.writeByte(opCode);
            dataOutputStream.writeByte(b0);
            dataOutputStream.writeByte(b1);
            dataOutputStream.writeByte(b2);
            dataOutputStream.writeByte(b3);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    /**
     * Layout is the op code, then three UTF-8 strings each preceded by a one-byte length, then
     * three pairs of a marker byte 1 and a value byte (security, handle, offer). The length field
     * is 14 plus the three string byte counts: 4 for the length, 1 for the op code, 3 length bytes
     * and 6 pair bytes.
     */
    public static byte[] buildAuthRequest(byte opCode,
                                          String sourceSeq,
                                          String text,
                                          String targetSeq,
                                          String security,
                                          String handle, int offer) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        HpplayLog.info(TAG, "security = " + security + ",hindden = " + handle);
        try {
            byte[] content = sourceSeq.getBytes("UTF8");
            byte[] content1 = text.getBytes("UTF8");
            byte[] content2 = targetSeq.getBytes("UTF8");

            // Both numeric strings are parsed as decimal ints and narrowed to their low 8 bits; a
            // non-numeric or null string throws, is caught below, and makes the method return
            // null.
            byte b0 = (byte) (Integer.parseInt(security));
            byte b1 = (byte) (Integer.parseInt(handle));

            // These are byte counts of the UTF-8 encodings, not character counts, and writeByte
            // below keeps only the low 8 bits of each.
            int len0 = content.length;
            int len1 = content1.length;
            int len2 = content2.length;
            //packet length

            dataOutputStream.writeInt(10 + len0 + len1 + len2 + 1 + 1 + 2);
            // The header just written is 10 + len0 + len1 + len2 + 4; for example, sourceSeq "ab",
            // empty text and targetSeq "xyz" give 10 + 2 + 0 + 3 + 4 = 19, matching the 19 bytes
            // written.
            dataOutputStream.writeByte(opCode);
            dataOutputStream.writeByte(len0);
            dataOutputStream.write(content);
            dataOutputStream.writeByte(len1);
            // An empty text still gets its zero length byte, so the field stays present in the
            // layout.
            if (len1 != 0) {
                dataOutputStream.write(content1);
            }
            dataOutputStream.writeByte(len2);
            dataOutputStream.write(content2);
            // Each trailing value is preceded by the byte 1; offer is narrowed to its low 8 bits
            // by writeByte.
            dataOutputStream.writeByte(1);
            dataOutputStream.writeByte(b0);
            dataOutputStream.writeByte(1);
            dataOutputStream.writeByte(b1);
            dataOutputStream.writeByte(1);
            dataOutputStream.writeByte(offer);


            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }


    /**
     * The op code is followed by the UTF-8 bytes of msg with no inner length byte, so the receiver
     * relies on the header: a 3-byte message gives 4 + 3 + 1 = 8.
     */
    public static byte[] buildStringMessage(byte opCode, String msg) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

        try {
            byte[] content = msg.getBytes("UTF8");
            int packetLen = content.length;
            HpplayLog.info(TAG, "num =" + packetLen);
            dataOutputStream.writeInt(4 + packetLen + 1);
            dataOutputStream.writeByte(opCode);
            dataOutputStream.write(content);
            return byteArrayOutputStream.toByteArray();

        } catch (IOException e) {
            HpplayLog.warnException(TAG, e);
            return null;
        }


    }

    /**
     * The int is written as four big-endian bytes after the op code, for a total of 9; on failure
     * null is returned without logging.
     */
    public static byte[] buildOpCodeWithInt(byte opCode, int value) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            int total = 4 + 1 + 4;
            dataOutputStream.writeInt(total);
            dataOutputStream.writeByte(opCode);
            dataOutputStream.writeInt(value);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
        }
        return null;
    }
}
