/*
 * Reads and saves the caller name and mobile number for car leads in the CluesBundle-scoped
 * BundleBuilder store. Each getter returns the stored value first. If that is empty it falls back
 * to the logged-in user's data from LoginHelper, and it returns an empty string when neither
 * exists. The save methods write under the same keys the getters read, so a saved value takes
 * precedence over login data from then on.
 */
package com.ralvadex.clues.utils;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;

/**
 * 车型线索参数的读取与保存
 */
public class CarParams {


    public static String getCallParam() {

        String call = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");
        if (!StringUtils.isEmpty(call)) {
            return call;
        }
        if (LoginHelper.isLoggedIn()) {
            call = LoginHelper.getUserDisplayName();
            if (!StringUtils.isEmpty(call)) {
                return call;
            }
        }
        return "";
    }

    public static String getMobileParam() {
        String mobile = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        if (!StringUtils.isEmpty(mobile)) {
            return mobile;
        }
        if (LoginHelper.isLoggedIn()) {
            mobile = LoginHelper.getMobileNumber();
            if (!StringUtils.isEmpty(mobile)) {
                return mobile;
            }
        }
        return "";
    }

    public static boolean saveMobile(String mobile) {
        // Only exactly 11-character values are stored, and the characters themselves aren't
        // checked. A 10-character input returns false and leaves the stored number as it was.
        if (!StringUtils.isEmpty(mobile) && mobile.length() == 11) {
            BundleBuilder preferencesUtil = BundleBuilder.of(CluesBundle.class);
            preferencesUtil.putString("CAR_CLUES_CAR_PARAMS_MOBILE", mobile);
            preferencesUtil.apply();
            return true;
        }
        return false;
    }

    public static boolean saveCallParam(String call) {
        if (!StringUtils.isEmpty(call)) {
            BundleBuilder preferencesUtil = BundleBuilder.of(CluesBundle.class);
            preferencesUtil.putString("CAR_CLUES_CAR_PARAMS_CALL", call);
            preferencesUtil.apply();
            return true;
        }
        return false;
    }

}
