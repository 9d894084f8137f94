/*
 * init copies brand, model and OS release from android.os.Build and returns the same object, so
 * new MobileInfo().init() gives a filled one.
 */
package com.ralvadex.personalcenter.model;

import android.os.Build;

/**
 * The device that sends a feedback.
 */
public class MobileInfo {
    public String brand;
    public String model;
    public String osVersion;

    public MobileInfo init() {
        brand = Build.BRAND;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        return this;
    }
}
