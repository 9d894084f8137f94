package com.ralvadex.carmodel.utils;

import android.content.Context;

import com.ralvadex.libcommon.tools.NetworkUtils;

/**
 * How media in lists may be shown for the current connection: lists play videos by themselves
 * only in MODE_AUTO_PLAY (on Wi-Fi); on a mobile network they show covers, and without a
 * network nothing loads.
 */
public class DisplayModeUtils {
    public static final int MODE_OFFLINE = 0;
    public static final int MODE_MOBILE = 1;
    public static final int MODE_AUTO_PLAY = 4;

    /** DeviceInfo's network code for Wi-Fi (see NetworkUtils.getNetworkType). */
    static final int NETWORK_WIFI = 3;

    public static int getDisplayMode(Context context) {
        return toDisplayMode(NetworkUtils.getNetworkType(context));
    }

    static int toDisplayMode(int networkType) {
        if (networkType == 0) {
            return MODE_OFFLINE;
        }
        return networkType == NETWORK_WIFI ? MODE_AUTO_PLAY : MODE_MOBILE;
    }
}
