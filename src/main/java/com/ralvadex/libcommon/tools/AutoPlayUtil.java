package com.ralvadex.libcommon.tools;

/**
 * Whether a video in a list may start by itself: only on Wi-Fi, so that playing costs no mobile
 * data the user didn't choose to spend.
 */
public class AutoPlayUtil {

    public static boolean canAutoPlay() {
        return NetworkUtils.isWifi();
    }
}
