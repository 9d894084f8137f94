/*
 * Resolves a device model name, preferring a vendor system property for two manufacturers and
 * falling back to Build.MODEL.
 */
package com.hpplay.common.utils;

import android.os.Build;
import android.text.TextUtils;

public class ModelUtil {

    private static final String LOG_TAG = "ModelUtil";
    public static final String HISENSE = "hisense";
    public static final String CHANGHONG = "changhong";

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getModelName() {
        String model = "";
        // The manufacturer is matched by lowercase substring, so any casing still matches. Other
        // manufacturers skip the property lookups.
        if (Build.MANUFACTURER.toLowerCase().contains(HISENSE)) {
            model = getHisenseModel();
        } else if (Build.MANUFACTURER.toLowerCase().contains(CHANGHONG)) {
            model = getChanghongModel();
        }
        // This is logged before the fallback, so the logged model can be empty.
        HpplayLog.info(LOG_TAG, "Build.MANUFACTURER: " + Build.MANUFACTURER + " -- Model: " + model +
                " -- Build.MODEL: " + Build.MODEL);
        // An empty or null property result falls back to Build.MODEL.
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    /**
     * 获取海信模组型号
     */
    public static String getHisenseModel() {
        return DeviceUtil.getSystemProperty("ro.product.hisense.model");
    }

    /**
     * 获取长虹模组型号
     */
    public static String getChanghongModel() {
        return DeviceUtil.getSystemProperty("sys.model.types");
    }
}
