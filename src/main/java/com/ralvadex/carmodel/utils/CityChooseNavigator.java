/*
 * Starts the ask-price screens through three PriceAskIntents builders, each passing its strings
 * straight through, and builds an intent for CarCityChooseActivity without starting it. The
 * context is used directly and must not be null.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvadex.libcommon.address.view.CarCityChooseActivity;

public class CityChooseNavigator {

    public static void launchCityChoose(Context context, String page, String from, String tag, String paramKey, String extra) {
        context.startActivity(PriceAskIntents.createPriceAskIntent(context, page, from, tag, paramKey, extra));
    }

    public static void launchCityChooseWithExtras(Context context, String page, String from, String tag, String paramKey, String extra, String extra1) {
        context.startActivity(PriceAskIntents.createPriceAskWithDealerIntent(context, page, from, tag, paramKey, extra, extra1));
    }

    public static void launchCityChooseVariant(Context context, String page, String from, String tag, String paramKey, String extra, String extra1) {
        context.startActivity(PriceAskIntents.createSimplePriceAskIntent(context, page, from, tag, paramKey, extra, extra1));
    }

    /**
     * The receiving screen must read the same keys: "extra_param_key", "extra_from" and the int
     * "type". The intent is returned unstarted, so the caller picks how to launch it.
     */
    public static Intent createCityChooseIntent(Context context, String from, String paramKey, int type) {
        Intent intent = new Intent(context, CarCityChooseActivity.class);
        intent.putExtra("extra_param_key", paramKey);
        intent.putExtra("extra_from", from);
        intent.putExtra("type", type);
        return intent;
    }
}
