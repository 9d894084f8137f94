/*
 * Static accessors that return the app id, app secret, device id and channel id by passing each
 * call straight to LocationHelper, with no caching or checking of the returned values.
 */
package com.ralvadex.clues.utils;

import presenter2.LocationHelper;

public class ConfigKeys {

    /**
     * APP ID
     */
    public static String getAppId() {
        return LocationHelper.getAppId();
    }

    /**
     * APP Secret
     */
    public static String getAppSecret() {
        return LocationHelper.getAppSecret();
    }

    /**
     * 设备号
     */
    public static String getDeviceId() {
        return LocationHelper.getDeviceId();
    }

    /**
     * channel id
     */
    public static String getChannelId() {
        return LocationHelper.getChannelId();
    }
}
