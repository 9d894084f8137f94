/*
 * Exposes the device model and brand strings read from android.os.Build.
 */
package com.ralvadex.clues.utils;

import android.os.Build;

public class DeviceInfo {

    public static String getModel(){
        return Build.MODEL;
    }

    public static String getBrand(){
        return Build.BRAND;
    }
}
