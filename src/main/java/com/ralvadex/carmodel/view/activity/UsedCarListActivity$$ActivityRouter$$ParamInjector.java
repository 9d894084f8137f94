/*
 * Copies the "serialId" extra from the activity's launching intent into its serialId field. Any
 * exception, such as when the intent carries no extras, is printed and the field is left
 * unchanged.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class UsedCarListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target_) {
        UsedCarListActivity target = (UsedCarListActivity)target_;
        Bundle bundle = target.getIntent().getExtras();

        try {
            Object object;
            object = bundle.get("serialId");
            target.serialId = (String)object;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
