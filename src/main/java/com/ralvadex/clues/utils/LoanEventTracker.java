/*
 * Builds a parameter map for a loan page and hands it to Eventor.cachePageParams. Each method
 * names the car the same way: a non-empty modelId is sent as refid with reftype car_model, and
 * otherwise styleId is sent with car_style, even when styleId is empty or null.
 */
package com.ralvadex.clues.utils;

import android.text.TextUtils;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

public class LoanEventTracker {

    /**
     * When i equals 1 the first of two fixed page titles is used; any other value selects the
     * second.
     */
    public static void trackLoanPage(String modelId, String styleId, int i, String pTitle) {
        HashMap<String, Object> cachedParams = new HashMap<>();
        if (!TextUtils.isEmpty(modelId)) {
            cachedParams.put("refid", modelId);
            cachedParams.put("reftype", "car_model");
        } else {
            cachedParams.put("refid", styleId);
            cachedParams.put("reftype", "car_style");
        }
        if (1 == i) {
            cachedParams.put("ptitle", "yichehuidaikuanye");
        } else {
            cachedParams.put("ptitle", "daikuanye");
        }
        Eventor.cachePageParams(cachedParams);
    }

    /**
     * Sends no ptitle; the only thing added to the car identifiers is the region name under
     * pfrom_rgn.
     */
    public static void trackLoanRegion(String modelId, String styleId, String regionName) {
        HashMap<String, Object> cachedParams = new HashMap<>();
        if (!TextUtils.isEmpty(modelId)) {
            cachedParams.put("refid", modelId);
            cachedParams.put("reftype", "car_model");
        } else {
            cachedParams.put("refid", styleId);
            cachedParams.put("reftype", "car_style");
        }

        cachedParams.put("pfrom_rgn", regionName);
        Eventor.cachePageParams(cachedParams);
    }

    public static void trackLoanApply(String modelId, String styleId) {
        HashMap<String, Object> cachedParams = new HashMap<>();

        if (!TextUtils.isEmpty(modelId)) {
            cachedParams.put("refid", modelId);
            cachedParams.put("reftype", "car_model");
        } else {
            cachedParams.put("refid", styleId);
            cachedParams.put("reftype", "car_style");
        }

        // This page title is fixed and does not depend on either argument.
        cachedParams.put("ptitle", "shenqingdaikuanye");
        Eventor.cachePageParams(cachedParams);
    }

}
