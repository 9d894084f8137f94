/*
 * Copies the seven string extras of the launching intent into the matching fields of
 * CarBigImageModeWithTabsActivity, using one try block per key so that a failure on one key is
 * printed and does not stop the remaining keys from loading.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Takes the target as a plain Object and casts it to the activity; any other type makes the cast
 * throw before any field is set.
 */
public class CarBigImageModeWithTabsActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object object){
        com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity activity = (com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity)object;
        // If the intent carries no extras, this is null, and each later get throws
        // NullPointerException, which is caught, so every field keeps its previous value.
        Bundle extras = activity.getIntent().getExtras();
        try{
            // A value stored under the key that is not a String throws ClassCastException here and
            // leaves groupId unchanged; a missing key assigns null.
            activity.groupId = (java.lang.String) extras.get("groupId");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            activity.modelId = (java.lang.String) extras.get("modelId");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            activity.photoId = (java.lang.String) extras.get("photoId");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            activity.styleId = (java.lang.String) extras.get("styleId");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            activity.colorId = (java.lang.String) extras.get("colorId");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            activity.innerColorId = (java.lang.String) extras.get("innerColorId");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            activity.carName = (java.lang.String) extras.get("carName");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
