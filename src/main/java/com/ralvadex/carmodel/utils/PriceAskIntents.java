/*
 * Builds Intents for price-inquiry and dealer-contact screens by calling methods through the
 * router rather than naming activity classes. Each builder sets the same service path, a method
 * name and a set of key_* parameters, then casts the router's untyped result to Intent. Public
 * create methods either delegate to a private builder or build inline, and some choose a branch
 * first. The static mode field is shared state read at call time by createOrderOrAlertIntent and
 * getActionTitle, so setting it before either call decides which flow and which label the user
 * gets.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drarono.router.Router;

/**
 * 询底价, 询问经销商
 */
@SuppressWarnings("unused")
public class PriceAskIntents {
    public static final int requestCode = 0x13;
    /**
     * Static and mutable, so one assignment changes the behaviour of every later call in the
     * process. Only the value 1 takes the test-drive branch; the default 0 and every other value
     * take the price-drop alert branch.
     */
    public static int mode = 0;//1 预约试驾, 其他 降价提醒

    /**
     * 询底价
     */
    public static Intent createPriceAskIntent(Context context, String serialId, String carId,
                                              String serialTitle, String carTitle, String pageName) {
        // Passes its arguments unchanged, in the same order, to the private builder.
        return buildPriceAskIntent(context, serialId, carId, serialTitle, carTitle,pageName);

    }

    private static Intent buildPriceAskIntent(Context context, String serialId, String carId,
                                              String serialTitle, String carTitle, String pageName) {
        // The router hands back an untyped result, which is cast here. The target method must
        // return an Intent or null, or this line throws ClassCastException. Values are forwarded
        // raw, so a null argument reaches the router as null.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAskActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", serialTitle)
                .addMethodParams("key_ptitle", carTitle)
                .addMethodParams("key_crgn", pageName)
                .execute();
    }

    /**
     * 询底价并留资
     */
    private static Intent buildPriceAskWithLeaveInfoIntent(Context context, String serialId, String carId,
                                                           String serialTitle, String carTitle, String pageName, int source) {
        // Sends the same keys as the basic inquiry plus key_source, the caller's int, to a
        // different target method.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAskWithLeaveInformationActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", serialTitle)
                .addMethodParams("key_ptitle", carTitle)
                .addMethodParams("key_crgn", pageName)
                .addMethodParams("key_source", source)
                .execute();
    }

    /**
     * 指定经销商询底价
     */
    private static Intent buildPriceAskWithDealerIntent(Context context, String serialId, String carId, String dealerId,
                                                        String serialTitle, String carTitle, String pageName) {
        // dealerId is the fourth parameter, before the titles, and travels under key_dealerId; the
        // other keys match the basic inquiry.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAskWithDealerIdActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_dealerId", dealerId)
                .addMethodParams("key_ctitle", serialTitle)
                .addMethodParams("key_ptitle", carTitle)
                .addMethodParams("key_crgn", pageName)
                .execute();
    }

    /**
     * YCH 询底价
     */
    private static Intent buildYchPriceAskIntent(Context context, String serialId, String carId,
                                                 String serialTitle, String carTitle, String pageName, String crdid) {
        // The crdid argument goes out under its own key, key_crdid, unlike
        // createSimplePriceAskIntent, which sends its CRDID under key_dealerId.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openYCHPriceAskActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", serialTitle)
                .addMethodParams("key_ptitle", carTitle)
                .addMethodParams("key_crgn", pageName)
                .addMethodParams("key_crdid", crdid)
                .execute();
    }

    /**
     * 直接询底价
     */
    private static Intent buildPriceAskDirectIntent(Context context, String serialId, String carId,
                                                    String serialTitle, String carTitle, String pageName) {
        // Sends exactly the basic inquiry's keys, but to the method named openPriceAsk.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAsk")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", serialTitle)
                .addMethodParams("key_ptitle", carTitle)
                .addMethodParams("key_crgn", pageName)
                .execute();
    }

    /**
     * 经销商咨询
     */
    public static Intent createPriceAskWithLeaveInfoIntent(Context context, String serialId, String carId,
                                                           String serialTitle, String carTitle, String pageName, int source) {
        // Passes the source code through unchanged as key_source.
        return buildPriceAskWithLeaveInfoIntent(context, serialId, carId, serialTitle, carTitle, pageName, source);
    }

    /**
     * 经销商咨询
     */
    public static Intent createPriceAskWithDealerIntent(Context context, String serialId, String carId, String dealerId,
                                                        String serialTitle, String carTitle, String pageName) {
        // Callers must pass dealerId fourth; it is easy to swap with serialTitle because both are
        // Strings.
        return buildPriceAskWithDealerIntent(context, serialId, carId, dealerId, serialTitle, carTitle, pageName);
    }

    public static Intent createSimplePriceAskIntent(Context context, String serialId, String carId, String CRDID,
                                                    String serialTitle, String carTitle, String pageName) {
        // Logged-in users get the simple inquiry screen, and everyone else falls through to the
        // dealer inquiry. Both paths send CRDID under key_dealerId, so the value reaches the
        // target either way.
        if (ModuleRouter.isLoggedIn()) {
            return (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openSimplePriceAskActivity")
                    .addMethodParams("key_activity", context)
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_carId", carId)
                    .addMethodParams("key_ctitle", serialTitle)
                    .addMethodParams("key_ptitle", carTitle)
                    .addMethodParams("key_crgn", pageName)
                    .addMethodParams("key_dealerId", CRDID)
                    .execute();
        }
        return buildPriceAskWithDealerIntent(context, serialId, carId, CRDID, serialTitle, carTitle, pageName);
    }

    /**
     * 预约试驾或订阅降价提醒
     */
    public static Intent createOrderOrAlertIntent(Activity activity, String serialId, String carId,
                                                  String serialTitle, String carTitle, String pageName) {
        // mode is read at the moment of the call. Each branch records a click through
        // EventReporter with its own first label, then builds the Intent. Here every string goes
        // through StringUtils.nullToEmpty, unlike the private builders, which forward raw values.
        // The test-drive branch always sends an empty key_dealerId.
        if (1 == mode) {
            EventReporter.trackRegionRefOnlyClick("yuyueshijia", "difu", serialId);
            return (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openOrderDriverActivity")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                    .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                    .addMethodParams("key_ctitle", StringUtils.nullToEmpty(serialTitle))
                    .addMethodParams("key_ptitle", StringUtils.nullToEmpty(carTitle))
                    .addMethodParams("key_crgn", StringUtils.nullToEmpty(pageName))
                    .addMethodParams("key_dealerId", "")
                    .execute();
        } else {
            // The alert branch sends no key_dealerId at all.
            EventReporter.trackRegionRefOnlyClick("jiangjiatixing", "difu", serialId);
            return (Intent) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("openPriceReducedAlertActivity")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                    .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                    .addMethodParams("key_ctitle", StringUtils.nullToEmpty(serialTitle))
                    .addMethodParams("key_ptitle", StringUtils.nullToEmpty(carTitle))
                    .addMethodParams("key_crgn", StringUtils.nullToEmpty(pageName))
                    .execute();
        }
    }

    /**
     * 预约试驾弹窗
     */
    public static Intent createOrderDriverDialogIntent(Activity activity, String serialId, String carId,
                                                       String serialTitle, String carTitle, String crrgn, String dealerId) {
        // The dealerId is passed through nullToEmpty like the other strings. The crrgn argument is
        // sent under key_crgn, the same key the other builders use for pageName.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openOrderDriverDialogActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                .addMethodParams("key_ctitle", StringUtils.nullToEmpty(serialTitle))
                .addMethodParams("key_ptitle", StringUtils.nullToEmpty(carTitle))
                .addMethodParams("key_crgn", StringUtils.nullToEmpty(crrgn))
                .addMethodParams("key_dealerId", StringUtils.nullToEmpty(dealerId))
                .execute();
    }

    public static String getActionTitle() {
        // Uses the same mode == 1 test as createOrderOrAlertIntent, so the label matches the
        // screen that method opens, as long as mode does not change in between.
        return mode == 1 ? "预约试驾" : "降价提醒";
    }

    /**
     * 成交价询底价弹窗
     */
    public static Intent createPriceAskTransactionDialogIntent(Context context, String serialId, String carId,
                                                               String serialTitle, String carTitle, String crrgn, String transactionPrice) {
        // Values are forwarded raw, and the transaction price travels as a String under
        // key_transactionPrice.
        return (Intent) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("openPriceAskTransactionDialogActivity")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_ctitle", serialTitle)
                .addMethodParams("key_ptitle", carTitle)
                .addMethodParams("key_crgn", crrgn)
                .addMethodParams("key_transactionPrice", transactionPrice)
                .execute();
    }

    public static String getBottomPriceLabel() {
        // A fixed label that does not depend on mode.
        return "获取底价";
    }
}
