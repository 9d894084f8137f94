/*
 * Copies eight string extras from the launching intent's bundle into the matching fields of a
 * QueryPriceSuccessActivity, using the keys from its IntentParam annotations (for example "ctitle"
 * fills carTitle and "crgn" fills region). Each field is read in its own try block, so a failed
 * cast is printed and skipped while the later fields are still filled.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class QueryPriceSuccessActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object obj) {
        QueryPriceSuccessActivity t = (QueryPriceSuccessActivity) obj;
        // A key missing from the bundle makes get return null, and null casts to String without
        // error, so that field becomes null.
        final Bundle bundle = t.getIntent().getExtras();
        try {
            t.serialId = (java.lang.String)(bundle.get("serialId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.carId = (java.lang.String)(bundle.get("carId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.carTitle = (java.lang.String)(bundle.get("ctitle"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.productTitle = (java.lang.String)(bundle.get("ptitle"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.region = (java.lang.String)(bundle.get("crgn"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.customerName = (java.lang.String)(bundle.get("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.mobile = (java.lang.String)(bundle.get("mobile"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.transactionPrice = (java.lang.String)(bundle.get("transactionPrice"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
