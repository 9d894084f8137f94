/*
 * Opens screens owned by other modules through Router method calls. Each method names a service
 * path and a method, attaches its arguments under string keys, and executes the call without using
 * the result. openSummarize only forwards to openSummarizeSafely, which catches any Exception the
 * call throws and prints its stack trace.
 */
package com.ralvadex.rongyun.util;

import android.app.Activity;

import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.router.Router;

public class RouterNavigator {

    public static void openSummarize(Activity activity, String chejiaSerialId, String chejiaSerialName) {
        openSummarizeSafely(activity, chejiaSerialId, chejiaSerialName);
    }

    public static void openSummarizeSafely(Activity activity, String chejiaSerialId, String chejiaSerialName) {
        // Ids and names go through as given, null included; callPhone is different and turns null
        // strings into empty ones.
        try {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openSummarize")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_serialId", chejiaSerialId)
                    .addMethodParams("key_serialName", chejiaSerialName)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 路由打开打电话流程
     */
    public static void callPhone(Activity activity, String serialId, String carId, int type, String id, String salerId, String phone, String pfrom, String crgn, String ptitle) {
        // Unlike openSummarizeSafely, exceptions from the router call reach the caller. Every
        // string argument passes through StringUtils.nullToEmpty; activity and type go through
        // unchanged.
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("callPhone")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                .addMethodParams("key_type", type)
                .addMethodParams("key_id", StringUtils.nullToEmpty(id))
                .addMethodParams("key_salerId", StringUtils.nullToEmpty(salerId))
                .addMethodParams("key_phone", StringUtils.nullToEmpty(phone))
                .addMethodParams("key_pfrom", StringUtils.nullToEmpty(pfrom))
                .addMethodParams("key_crgn", StringUtils.nullToEmpty(crgn))
                .addMethodParams("key_ptitle", StringUtils.nullToEmpty(ptitle))
                .execute();
    }
}
