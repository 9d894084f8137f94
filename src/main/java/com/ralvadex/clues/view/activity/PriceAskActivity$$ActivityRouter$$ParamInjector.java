/*
 * Copies the launching intent's extras into the matching fields of PriceAskActivity, reading one
 * key per field. Each read sits in its own try block, so a failed read is printed and skipped
 * while the remaining keys are still read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object o) {
        PriceAskActivity t = (PriceAskActivity) o;
        // If the intent carries no extras, bundle is null and every get call throws; each field
        // then keeps the value it already had.
        Bundle bundle = t.getIntent().getExtras();
        try {
            t.serialId = (java.lang.String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.carId = (java.lang.String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.dealerId = (java.lang.String) bundle.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.cTitle = (java.lang.String) bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.pTitle = (java.lang.String) bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.region = (java.lang.String) bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.cityId = (java.lang.String) bundle.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // clueType accepts either a String, parsed with Integer.parseInt, or an Integer. A
            // missing key makes the unboxing throw, and a non-numeric string makes parsing throw;
            // in both cases the field keeps its default of 0.
            Object o2 = bundle.get("clueType");
            if (o2 instanceof java.lang.String) {
                t.clueType = Integer.parseInt((java.lang.String) o2);
            } else {
                t.clueType = ((java.lang.Integer) o2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
