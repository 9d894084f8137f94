/*
 * Copies the intent extras "serialId", "carId" and "from" into the matching fields of a
 * CarOnMarketRemindActivity when the router calls inject with that activity as the target.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

@SuppressWarnings("unchecked")
public class CarOnMarketRemindActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        Bundle extras = ((Activity) target).getIntent().getExtras();
        // Each extra has its own try, so a failed cast or a missing extras bundle only prints a
        // trace and leaves that field as it was, while an absent key simply yields null.
        try {
            ((CarOnMarketRemindActivity) target).serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((CarOnMarketRemindActivity) target).carId = (String) extras.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((CarOnMarketRemindActivity) target).from = (String) extras.get("from");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
