package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.drarono.ssp.ad.bean.AdBean;

/**
 * Opens the page of a tapped ad: its link goes through the app's router, like any other link.
 */
public class AdRouter {

    public static void open(Activity activity, String url, AdBean ad) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Router.buildWithUri(url).go(activity);
    }

    /**
     * The device's parameter for an ad position. The ad service is not part of this app, so there
     * is none: -1 leaves each position as it is.
     */
    public static int getAdParam(Context context) {
        return -1;
    }
}
