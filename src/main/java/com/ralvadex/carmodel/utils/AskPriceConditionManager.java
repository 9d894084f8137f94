/*
 * Singleton, created lazily through the holder class, that decides whether the ask-price
 * conditions may be shown by combining an enable flag, the login state and three server values.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.DeviceInfo;

public class AskPriceConditionManager {

    /**
     * Built once at class load by appending the app version name, so the key text differs from one
     * app version to the next.
     */
    public static final String SHOW_CONDITIONS_USER_KEY = "show_conditions_" + DeviceInfo.getInstance().getVersionName();
    public static final String SHOW_CONDITIONS_NUM_KEY = "ASK_PRICE_SHOW_CONDITIONS_NUM";
    public static final String SHOW_CONDITIONS_NUM_DEALER_KEY = "ASK_PRICE_SHOW_CONDITIONS_NUM_DEALER";
    public static final String SHOW_CONDITIONS_KEY = "ask_price_show_conditions";
    public static final String SHOW_CONDITIONS_INTRODUCE_KEY = "ASK_PRICE_SHOW_CONDITIONS_INTRODUCE_ACTIVITY";

    /**
     * Starts false, and while it is false no input makes canShowConditions return true.
     */
    private boolean enabled;
    private boolean showConditionsFlag;

    private static class SingletonHolder {
        private static final AskPriceConditionManager INSTANCE = new AskPriceConditionManager();
    }

    public static AskPriceConditionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AskPriceConditionManager() {}

    /**
     * Every check must pass: for example, isWhite "1" with non-empty dealerIds and conditionInfo
     * returns true, while isWhite "true" or an empty dealerIds returns false.
     */
    public boolean canShowConditions(String isWhite, String dealerIds, String conditionInfo) {
        if (!enabled) {
            return false;
        }
        if (!ModuleRouter.isLoggedIn()) {
            return false;
        }
        return TextUtils.equals("1", isWhite) && !TextUtils.isEmpty(conditionInfo) && !TextUtils.isEmpty(dealerIds);
    }

}
