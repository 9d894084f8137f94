/*
 * Copies the six String extras of the launching intent into the matching fields of a
 * PriceLoanSuccessActivity. It uses the same keys that newIntent writes.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceLoanSuccessActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        PriceLoanSuccessActivity t = (PriceLoanSuccessActivity) target;
        // If the intent carries no extras, extras is null and every get below throws. Each throw
        // is caught, so all six fields keep their current values.
        Bundle extras = t.getIntent().getExtras();
        try {
            // A value stored under the key that is not a String fails the cast, and only that one
            // field is skipped.
            t.serialId = (java.lang.String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.ctitle = (java.lang.String) extras.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.ptitle = (java.lang.String) extras.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.crgn = (java.lang.String) extras.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.name = (java.lang.String) extras.get("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.mobile = (java.lang.String) extras.get("mobile");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
