/*
 * Stores values by int type and converts them to and from a flat run of records: a 4-byte
 * little-endian type, a 4-byte little-endian length, then the value bytes. The put methods encode
 * primitives, strings and nested buffers and pass them to putBytes, which keeps totalLength equal
 * to the encoded size so toBytes fills an array of exactly that size. parse reads records into a
 * new buffer and the get methods decode them, giving null for an absent type.
 */
package com.hpplay.sdk.source.protocol.encrypt;

import presenter2.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TlvBuffer {

    /**
     * 最大长度
     **/
    private static int MAX_SIZE = 1024 * 1024 * 2;
    /**
     * 字节序
     **/
    private static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    /**
     * Sum over entries of value length + 8.
     */
    private int totalLength = 0;

    private HashMap<Integer, byte[]> entries = new HashMap<Integer, byte[]>();

    /**
     * 解析tlv(type[int32_t]-length[int32_t]-blob)
     *
     * @param data   传入的数据
     * @param offset 偏移
     * @param left   数据总长度
     * @param tag    日志标记
     * @return 解析结果
     */
    public static TlvBuffer parse(byte[] data, int offset, int left, int tag) {
        TlvBuffer tlv = new TlvBuffer();
        int parsed = 0;

        while (parsed < left) {

            Logger.debug("tlvp", "src  len --> " + left + "  parsed : " + parsed + "  tag " + tag);

            // Fewer than 8 header bytes left in either left or data ends parsing quietly,
            // returning the records read so far.
            if (left - parsed < 8 || data.length - offset - parsed < 8) {
                Logger.debug("tlvp", "incomplete header  --> " + left + "  parsed : " + parsed + "  tag " + tag);
                return tlv;
            }

            int type = ByteBuffer
                    .wrap(data, offset + parsed, 4)
                    .order(BYTE_ORDER)
                    .getInt();

            parsed += 4;

            int len = ByteBuffer
                    .wrap(data, offset + parsed, 4)
                    .order(BYTE_ORDER)
                    .getInt();

            parsed += 4;

            // A negative length, one over MAX_SIZE, or one running past left or the array ends
            // parsing; earlier records stay.
            if (len < 0 || len > MAX_SIZE || len > left - parsed || len > data.length - offset - parsed) {
                Logger.debug("tlvp", "dst size  --> " + len + "  parsed : " + parsed + " type  : " + type + "  tag " + tag);
                return tlv;
            }

            byte[] blob = new byte[len];
            System.arraycopy(data, offset + parsed, blob, 0, len);
            // A repeated type replaces the earlier value.
            tlv.putBytes(type, blob);

            parsed += len;
        }

        return tlv;
    }

    public byte[] toBytes() {
        byte[] containerBytes = new byte[this.totalLength];
        int len = 0;

        Set<Integer> types = entries.keySet();
        List<Integer> typeList = new ArrayList<Integer>(types);
        // Records come out in the reverse of the HashMap's iteration order, not insertion order,
        // so readers should find values by type.
        Collections.reverse(typeList);
        for (Integer type : typeList) {
            byte[] value = entries.get(type);

            // putInt(1, 7) encodes as 01 00 00 00 04 00 00 00 07 00 00 00, 12 bytes.
            byte[] typeBytes = ByteBuffer
                    .allocate(4)
                    .order(BYTE_ORDER)
                    .putInt(type)
                    .array();

            byte[] lenBytes = ByteBuffer
                    .allocate(4)
                    .order(BYTE_ORDER)
                    .putInt(value.length)
                    .array();

            System.arraycopy(typeBytes, 0, containerBytes, len, typeBytes.length);
            len += typeBytes.length;
            System.arraycopy(lenBytes, 0, containerBytes, len, lenBytes.length);
            len += lenBytes.length;
            System.arraycopy(value, 0, containerBytes, len, value.length);
            len += value.length;
        }

        return containerBytes;
    }

    public void putByte(int type, byte value) {
        putBytes(type, new byte[]{value});
    }

    public void putShort(int type, short value) {
        byte[] buff = ByteBuffer.allocate(2)
                .order(BYTE_ORDER)
                .putShort(value)
                .array();

        putBytes(type, buff);
    }

    public void putInt(int type, int value) {
        byte[] buff = ByteBuffer
                .allocate(4)
                .order(BYTE_ORDER)
                .putInt(value)
                .array();

        putBytes(type, buff);
    }

    public void putLong(int type, long value) {
        byte[] buff = ByteBuffer
                .allocate(8)
                .order(BYTE_ORDER)
                .putLong(value)
                .array();

        putBytes(type, buff);
    }

    public void putFloat(int type, float value) {
        byte[] buff = ByteBuffer
                .allocate(4)
                .order(BYTE_ORDER)
                .putFloat(value)
                .array();

        putBytes(type, buff);
    }

    public void putDouble(int type, double value) {
        byte[] buff = ByteBuffer
                .allocate(8)
                .order(BYTE_ORDER)
                .putDouble(value)
                .array();

        putBytes(type, buff);
    }

    public void putString(int type, String value) {
        // Encoded with the platform default charset, which getString also uses.
        putBytes(type, value.getBytes());
    }

    public void putTlv(int type, TlvBuffer value) {
        putBytes(type, value.toBytes());
    }

    public void putBytes(int type, byte[] value) {
        // The array is stored without copying; replacing a type first subtracts the old record's
        // size, keeping totalLength exact.
        byte[] old = entries.put(type, value);
        if (old != null) {
            totalLength -= old.length + 8;
        }

        totalLength += value.length + 8;
    }

    public Byte getByte(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        // First byte only; an empty value throws.
        return value[0];
    }

    public Short getShort(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        // Reads from the value's start; a value under 2 bytes throws BufferUnderflowException and
        // extra bytes are ignored, as in the other numeric getters.
        return ByteBuffer
                .wrap(value)
                .order(BYTE_ORDER)
                .getShort();
    }

    public Integer getInt(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        return ByteBuffer
                .wrap(value)
                .order(BYTE_ORDER)
                .getInt();
    }

    public Long getLong(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        return ByteBuffer
                .wrap(value)
                .order(BYTE_ORDER)
                .getLong();
    }

    public Float getFloat(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        return ByteBuffer
                .wrap(value)
                .order(BYTE_ORDER)
                .getFloat();
    }

    public Double getDouble(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        return ByteBuffer
                .wrap(value)
                .order(BYTE_ORDER)
                .getDouble();
    }

    public TlvBuffer getTlv(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        // Nested records are parsed again on every call, logging with tag 1.
        return TlvBuffer.parse(value, 0, value.length, 1);
    }

    public String getString(int type) {
        byte[] value = entries.get(type);

        if (null == value) {
            return null;
        }

        // trim strips leading and trailing characters up to space, zero padding included.
        return new String(value).trim();
    }

    public byte[] getBytes(int type) {
        return entries.get(type);
    }

}
