/*
 * Holds two static listener slots that WXEntryActivity reads on each callback. Each setter
 * replaces the previous listener, and storing null stops that slot from being called.
 */
package com.drarono.autoeasy.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * @file com.drarono.autoeasy.wxapi.WxResultListener
 * @class WxResultListener
 * @brief listen wx sdk callback
 */
public abstract class WxResultListener {

    public static WxResultListener primaryListener;
    public static WxResultListener secondaryListener;

    public static void setPrimaryListener(WxResultListener primaryListener) {
        WxResultListener.primaryListener = primaryListener;
    }

    public static void setSecondaryListener(WxResultListener secondaryListener) {
        WxResultListener.secondaryListener = secondaryListener;
    }

    /**
     * Receives the callback activity and its intent extras, which may be null.
     */
    public abstract void onWxResult(Activity activity, Bundle bundle);
}
