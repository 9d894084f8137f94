/*
 * Copies the url, modelId and saleState extras of the launching intent into the activity's fields
 * as strings. Each key is read in its own try block, so a failed cast on one key only logs a stack
 * trace and leaves that field unchanged while the others still load. A missing key yields null. If
 * the intent has no extras, each block's bundle.get fails and is caught in the same way.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class OfficialWebsiteActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object o){
        OfficialWebsiteActivity object = (OfficialWebsiteActivity)o;
        Bundle bundle = object.getIntent().getExtras();
        try {
            object.url = (java.lang.String)bundle.get("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            object.modelId = (java.lang.String)bundle.get("modelId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            object.saleState = (java.lang.String)bundle.get("saleState");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
