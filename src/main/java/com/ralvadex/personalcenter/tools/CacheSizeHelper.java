/*
 * Walks both cache directories recursively: getCacheSize adds up the file lengths, and clearCache
 * deletes everything inside them while the two directories themselves remain.
 */
package com.ralvadex.personalcenter.tools;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders (internal and external), as "12.3M", and their clearing.
 */
public class CacheSizeHelper {

    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // An exact zero prints as 0M, while any other total gets one decimal, so 1000 bytes shows
        // 0.0M.
        if (size == 0) {
            return "0M";
        }
        // The US locale keeps the decimal point a dot; 5,242,880 bytes gives 5.0M.
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // A null directory, which getExternalCacheDir can return, counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Contents go first because File.delete fails on a non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }
}
