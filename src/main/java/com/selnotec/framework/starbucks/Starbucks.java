/*
 * Static entry point that hands each call straight to Engine. It also holds the string type codes
 * for custom log entries and shortcuts that fill in those codes for third-party SDK events. All
 * real state and behaviour live in Engine.
 */
package com.selnotec.framework.starbucks;

import android.app.Application;

import com.selnotec.framework.starbucks.model.Stick;

public class Starbucks {

    public static void init(Application app, boolean debug, Stick stick) {
        Engine.init(app, debug, stick);
    }

    public static void start(boolean enable) {
        Engine.start(enable);
    }

    public static boolean enadbleUpload() {
        return Engine.enadbleUpload();
    }

    public static boolean enableCollected() {
        return Engine.enableCollected();
    }

    public static void logCustom(boolean error, String type, String subType, long duration, String msg) {
        Engine.logCustom(error, type, subType, duration, msg);
    }

    public static void trigerUploadNet() {
        Engine.trigerUploadNet();
    }

    /**
     * Type codes passed as the type argument of logCustom. They are strings, not ints, and the set
     * goes from 6 straight to 8.
     */
    public static final String APP_INTERNAL_ERROR = "1";
    public static final String NET_ERROR = "2";
    public static final String NET_RESULT_ERROR = "3";
    public static final String CRASH = "4";
    public static final String WEBVIEW_ERROR = "5";
    public static final String IMAGE_ERROR = "6";
    public static final String ThirdpartySDK = "8";
    public static final String ThirdpartySDKError = "9";

    @Deprecated
    public static void logError(String type, String msg) {
        // Marks the entry as an error with no subtype and zero duration.
        logCustom(true, type, null, 0, msg);
    }

    /**
     * Records a non-error event under ThirdpartySDK. The caller's type moves into the subType
     * slot, so the top-level type is always the SDK code.
     */
    public static void logThird(String type, long duration, String msg) {
        logCustom(false, ThirdpartySDK, type, duration, msg);
    }

    /**
     * Same mapping as logThird, but flagged as an error and filed under ThirdpartySDKError.
     */
    public static void logThirdErr(String type, long duration, String msg) {
        logCustom(true, ThirdpartySDKError, type, duration, msg);
    }

}
