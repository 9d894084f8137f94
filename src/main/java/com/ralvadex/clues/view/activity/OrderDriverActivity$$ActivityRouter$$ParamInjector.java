/*
 * Copies the routing extras from an OrderDriverActivity's launch intent into its fields, reading
 * each value by key from the extras Bundle and casting it to String. Each field has its own
 * try/catch, so a null Bundle or a value of another type only prints a stack trace and leaves that
 * one field unchanged, while the other keys are still read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class OrderDriverActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        OrderDriverActivity orderDriverActivity = (OrderDriverActivity) target;
        Bundle bundle = orderDriverActivity.getIntent().getExtras();

        try {
            orderDriverActivity.serialId = (java.lang.String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            orderDriverActivity.carId = (java.lang.String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            orderDriverActivity.dealerId = (java.lang.String) bundle.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The short keys ctitle, ptitle and crgn fill carTitle, priceTitle and carRegion,
            // matching the extra names written by OrderDriverActivity.createIntent.
            orderDriverActivity.carTitle = (java.lang.String) bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            orderDriverActivity.priceTitle = (java.lang.String) bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            orderDriverActivity.carRegion = (java.lang.String) bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            orderDriverActivity.cityId = (java.lang.String) bundle.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
