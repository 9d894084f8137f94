/*
 * Stores string values through CacheUtils under the non-negative decimal hash code of each key,
 * not the key itself; every call uses LibCommonInit's context.
 */
package com.ralvadex.news.untils;

import presenter2.CacheUtils;

import com.ralvadex.libcommon.LibCommonInit;

public class HashedKeyStore {

    public static void putValue(String key, String value) {
        String hashedKey = hashKey(key);
        if (value != null) {
            CacheUtils.saveString(LibCommonInit.getContext(), hashedKey, value);
        }
    }

    public static String getValue(String key) {
        String hashedKey = hashKey(key);
        String value = CacheUtils.getString(LibCommonInit.getContext(), hashedKey);
        return value;
    }

    public static void removeValue(String key) {
        String hashedKey = hashKey(key);
        CacheUtils.saveString(LibCommonInit.getContext(), hashedKey, "");
    }

    private static String hashKey(String key) {
        // Masking the sign bit keeps the number non-negative: a hash of -1 becomes 2147483647.
        // Keys with equal hash codes share one entry.
        return String.valueOf(key.hashCode() & 0x7FFFFFFF);
    }
}
