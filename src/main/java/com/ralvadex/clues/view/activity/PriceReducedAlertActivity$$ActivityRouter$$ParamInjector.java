/*
 * Copies the five string extras of the activity's launch Intent into its matching fields, using
 * extra keys "serialId", "carId", "ctitle", "ptitle" and "crgn". Each read has its own try, so a
 * failed lookup or cast prints a stack trace and skips only that field.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceReducedAlertActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        PriceReducedAlertActivity bindingActivity = (PriceReducedAlertActivity)object;
        // getExtras() returns null when the Intent carries no extras. Each bundle.get below then
        // throws, the error is caught, and all five fields keep their previous values.
        Bundle bundle = bindingActivity.getIntent().getExtras();
        try {
            bindingActivity.serialId = (java.lang.String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bindingActivity.carId = (java.lang.String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The extra keys are short names: "ctitle" fills carTitle, "ptitle" fills priceTitle
            // and "crgn" fills region.
            bindingActivity.carTitle = (java.lang.String) bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bindingActivity.priceTitle = (java.lang.String) bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bindingActivity.region = (java.lang.String) bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
