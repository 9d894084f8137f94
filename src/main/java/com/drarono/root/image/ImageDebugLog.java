/*
 * Sends image-loader messages to the platform log under the tag ImageLoader, at debug level for
 * log and error level for error; log turns any object into text first, null included.
 */
package com.drarono.root.image;

import android.util.Log;

/**
 * Log output of the image loader.
 */
public class ImageDebugLog {

    private static final String TAG = "ImageLoader";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
