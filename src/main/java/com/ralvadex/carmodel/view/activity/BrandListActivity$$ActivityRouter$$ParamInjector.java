/*
 * Copies the "type" and "isForResult" intent extras into the matching fields of the
 * BrandListActivity given as host. Each extra is read in its own try block, so an exception on one
 * is printed and leaves that field unchanged, while the other extra is still read.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class BrandListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object host) {
        BrandListActivity substitute = (BrandListActivity) host;
        Bundle extras = substitute.getIntent().getExtras();
        try {
            Object object = extras.get("type");
            if (object instanceof String) {
                substitute.type = (String) object;
            } else {
                substitute.type = (String) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = extras.get("isForResult");
            if (object instanceof String) {
                // A String such as "true" is parsed. Any other value is cast to boolean, and a
                // missing extra throws on unboxing, which the catch reports.
                substitute.isForResult = Boolean.parseBoolean((String) object);
            } else {
                substitute.isForResult = (boolean) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
