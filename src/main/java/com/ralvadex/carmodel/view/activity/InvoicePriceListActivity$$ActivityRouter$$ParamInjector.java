/*
 * Copies the six string extras that InvoicePriceListActivity reads (series, car and city ids and
 * names) into its fields, each looked up under the key its @IntentParam path names.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class InvoicePriceListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        InvoicePriceListActivity activity = (InvoicePriceListActivity) target;
        Bundle bundle = activity.getIntent().getExtras();
        // Each field has its own try block, so a null bundle (getExtras returns null when no
        // extras were put) or a non-String value only skips that one field, and the rest are still
        // read.
        try {
            activity.serialId = (String) bundle.get("serialID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.serialName = (String) bundle.get("serialName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.carId = (String) bundle.get("carID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.carName = (String) bundle.get("carName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.cityId = (String) bundle.get("cityID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            activity.cityName = (String) bundle.get("cityName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
