package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * Facts about the device that requests send.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return DeviceInfo.getInstance().getDeviceId();
    }
}
