/*
 * Copies the "serialId" string from a CarModelSimpleParamFragment's argument bundle into its
 * serialId field; a missing bundle or a non-String value is caught and printed.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarModelSimpleParamFragment$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        CarModelSimpleParamFragment t = (CarModelSimpleParamFragment) target;
        Bundle bundle = t.getArguments();
        try {
            t.serialId = (String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
