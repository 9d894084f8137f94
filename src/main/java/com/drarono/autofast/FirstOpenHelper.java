package com.drarono.autofast;

import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * Records when the app was first opened on this device (kept under KEY_FIRST_OPEN_TIME).
 */
public class FirstOpenHelper {
    static final String KEY_FIRST_OPEN_TIME = "first_open_time";

    public static void checkFirstOpen() {
        BundleBuilder bundle = BundleBuilder.getInstance();
        if (bundle.getLong(KEY_FIRST_OPEN_TIME, 0L) == 0L) {
            bundle.put(KEY_FIRST_OPEN_TIME, System.currentTimeMillis());
            bundle.apply();
        }
    }
}
