/*
 * Copies the string extras of the intent that launched a CarStyleDetailActivity into that
 * activity's public fields, one extra key per field. It reads each key inside its own try block,
 * so a failed read leaves only that field unchanged and the rest are still filled.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarStyleDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        // The cast assumes the injected object is a CarStyleDetailActivity; any other object makes
        // the cast throw before any field is set.
        CarStyleDetailActivity activity = (CarStyleDetailActivity) o;
        // getExtras() returns null when the intent has no extras, and then each bundle.get below
        // throws and is caught.
        Bundle bundle = activity.getIntent().getExtras();
        // A value stored under a key but not a String fails the cast, is caught and logged, and
        // the field keeps its old value.
        try {
            activity.carId = (String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.tabType = (String) bundle.get("tabType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.carName = (String) bundle.get("carName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.localPriceRange = (String) bundle.get("localPriceRange");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.dealerCount = (String) bundle.get("dealerCount");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.guidePrice = (String) bundle.get("guidePrice");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.saleState = (String) bundle.get("saleState");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
