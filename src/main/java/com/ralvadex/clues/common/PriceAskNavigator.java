/*
 * Static factory for the Intents that open price-ask, OrderDriverActivity and
 * PriceReducedAlertActivity screens, picking the target from shared static switches. useDialogMode
 * chooses dialog or full-screen price ask, dealerTypeMap keyed by cid can redirect to
 * PriceAskDraroNoHuiDialogActivity, askType chooses between the driver and alert screens, and
 * login state chooses the simple dialog. These are mutable statics read on every call, so setting
 * one changes the routing for every later caller. The askType-based builders also record a click
 * event before returning.
 */
package com.ralvadex.clues.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskSimpleDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskDraroNoHuiDialogActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;

import java.util.HashMap;

public class PriceAskNavigator {
    public static int requestCode = 21;
    /**
     * askType 1 selects OrderDriverActivity and the 预约试驾 title; any other value, including the
     * default 0, selects PriceReducedAlertActivity and 降价提醒.
     */
    public static int askType = 0;

    /**
     * When true the price-ask builders open dialog activities; when false they open
     * PriceAskActivity.
     */
    public static boolean useDialogMode = true;

    /**
     * Keyed by cid. A non-empty value routes to PriceAskDraroNoHuiDialogActivity with that value. A
     * missing key, null or empty value falls back to PriceAskDialogActivity.
     */
    public static HashMap<String, String> dealerTypeMap = new HashMap<>();

    /**
     * 询价
     */
    public static Intent buildPriceAskIntent(Context context, String cid, String dealer, String series, String car, String phone) {
        if (useDialogMode) {
            // Example: with map {"100":"x"}, cid 100 opens the DraroNoHui dialog carrying "x"; cid
            // 100 mapped to "" or an absent cid 200 both open PriceAskDialogActivity.
            if (dealerTypeMap.containsKey(cid)) {
                String dealerType = dealerTypeMap.get(cid);
                if (!TextUtils.isEmpty(dealerType)) {
                    return PriceAskDraroNoHuiDialogActivity.createIntent(context, cid, dealer, series, car, phone, dealerType);
                } else {
                    return PriceAskDialogActivity.createIntent(context, cid, dealer, series, car, phone);
                }
            }
            return PriceAskDialogActivity.createIntent(context, cid, dealer, series, car, phone);
        }
        // The full-screen page ignores dealerTypeMap.
        return PriceAskActivity.createIntent(context, cid, dealer, series, car, phone);
    }

    /**
     * 询价带code
     */
    public static Intent buildPriceAskIntentWithCode(Context context, String cid, String dealer, String series, String car, String phone, int code) {
        // code reaches only PriceAskDialogActivity; the DraroNoHui dialog and PriceAskActivity
        // branches do not receive it.
        if (useDialogMode) {
            if (dealerTypeMap.containsKey(cid)) {
                String dealerType = dealerTypeMap.get(cid);
                if (!TextUtils.isEmpty(dealerType)) {
                    return PriceAskDraroNoHuiDialogActivity.createIntent(context, cid, dealer, series, car, phone, dealerType);
                } else {
                    return PriceAskDialogActivity.createIntent(context, cid, dealer, series, car, phone, code);
                }
            }
            return PriceAskDialogActivity.createIntent(context, cid, dealer, series, car, phone, code);
        }
        return PriceAskActivity.createIntent(context, cid, dealer, series, car, phone);
    }


    /**
     * 询价
     */
    public static Intent buildPriceAskDialogIntent(Context context, String cid, String dealer, String series, String car, String phone, String from) {
        // Ignores dealerTypeMap, so this never opens the DraroNoHui dialog.
        if (useDialogMode) {
            return PriceAskDialogActivity.createIntent(context, cid, dealer, series, car, phone, from);
        }

        // Non-dialog mode uses createIntentWithDealer so from still reaches the page.
        return PriceAskActivity.createIntentWithDealer(context, cid, dealer, series, car, phone, from);

    }

    /**
     * 精简版询价
     */
    public static Intent buildSimpleDialogIntent(Context context, String cid, String dealerId, String series, String car, String phone, String pfrom) {
        // Ignores useDialogMode: logged-in users get PriceAskSimpleDialogActivity, others
        // PriceAskDialogActivity, and both receive pfrom.
        if (ModelServiceUtil.isLogin()) {
            return PriceAskSimpleDialogActivity.createIntent(context, cid, dealerId, series, car, phone, pfrom);
        }
        return PriceAskDialogActivity.createIntent(context, cid, dealerId, series, car, phone, pfrom);
    }


    public static Intent buildDriverIntent(Activity activity, String cid, String dealer, String series, String car, String phone) {
        // The click is recorded under the region name that matches the screen about to be opened.
        if (askType == 1) {
            EventorUtils2.trackClickRegionRefId("yuyueshijia", "difu", cid);
            return OrderDriverActivity.createIntent(activity, cid, dealer, series, car, phone);
        }
        EventorUtils2.trackClickRegionRefId("jiangjiatixing", "difu", cid);
        return PriceReducedAlertActivity.newIntent(activity, cid, dealer, series, car, phone);
    }

    public static Intent buildDriverActivityIntent(Activity activity, String cid, String dealer, String series, String car, String phone, String from) {
        // Always OrderDriverActivity whatever askType holds, passing from along.
        return OrderDriverActivity.createIntentWithDealer(activity, cid, dealer, series, car, phone, from);
    }

    public static Intent buildDriverDialogIntent(Activity activity, String cid, String dealer, String series, String car, String phone, String from) {

        // from goes before series here, matching ComplexOrderDriverDialogActivity.createIntent's
        // parameter order.
        return ComplexOrderDriverDialogActivity.createIntent(activity, cid, dealer, from, series, car, phone);
    }

    public static String getDialogTitle() {
        // Follows askType, so the title matches the screen buildDriverIntent opens.
        return askType == 1 ? "预约试驾" : "降价提醒";
    }


    /**
     * Same routing and tracking as buildDriverIntent.
     */
    public static Intent buildDriverOrAlertIntent(Activity activity, String cid, String dealer, String series, String car, String phone) {
        if (askType == 1) {
            EventorUtils2.trackClickRegionRefId("yuyueshijia", "difu", cid);
            return OrderDriverActivity.createIntent(activity, cid, dealer, series, car, phone);
        }
        EventorUtils2.trackClickRegionRefId("jiangjiatixing", "difu", cid);
        return PriceReducedAlertActivity.newIntent(activity, cid, dealer, series, car, phone);
    }


    public static Intent buildDriverActivityIntentAlt(Activity activity, String cid, String dealer, String series, String car, String phone, String from) {
        // Same as buildDriverActivityIntent.
        return OrderDriverActivity.createIntentWithDealer(activity, cid, dealer, series, car, phone, from);
    }

    public static Intent buildDriverDialogIntentAlt(Activity activity, String cid, String dealer, String series, String car, String phone, String from) {
        // Same as buildDriverDialogIntent, including the argument order.
        return ComplexOrderDriverDialogActivity.createIntent(activity, cid, dealer, from, series, car, phone);
    }
}
