package com.hpplay.sdk.source.protocol.encrypt;

/**
 * 恒定时间比较
 **/
public class ConstantTimeCompare {
    final int BLOCK_LENGTH = 16;


    /**
     * 比较tag
     *
     * @param tagA tag
     * @param offA 偏移
     * @param tagB tag
     * @return 成功 0 失败 -1
     */
    public static int compareTags(byte[] tagA, int offA, byte[] tagB) {
        // match each byte in computed and received tags
        int matchByte;
        int matchBlock = 0;
        for (int i = 0; i < 16; i++) {
            matchByte = tagA[offA + i] ^ tagB[i];
            matchBlock |= matchByte & 0xff;
        }

        int match = (((matchBlock - 1) >>> 8) & 1) - 1;
        return match;
    }
}
