/*
 * Copies the launching intent's extras into the activity's fields, one key per field. Each key is
 * read in its own try block, so a bad or missing value leaves only that field at its current
 * value. String fields are cast directly, and the two int fields accept either a number or a
 * numeric string.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskAdvertiserActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object o) {
        PriceAskAdvertiserActivity target = (PriceAskAdvertiserActivity) o;
        // If the intent has no extras, every get below throws and is caught, so all fields keep
        // the values they had.
        Bundle bundle = target.getIntent().getExtras();
        try {
            target.carId = (java.lang.String) bundle.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.serialId = (java.lang.String) bundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A string such as "7" is parsed to 7. A missing value unboxes null into the int,
            // which throws and is caught, so titleType is left unchanged.
            Object obj = bundle.get("ptitleType");
            if (obj instanceof String) {
                target.titleType = Integer.parseInt((java.lang.String) obj);
            } else {
                target.titleType = (Integer) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.carTitle = (java.lang.String) bundle.get("ctitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.priceTitle = (java.lang.String) bundle.get("ptitle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.region = (java.lang.String) bundle.get("crgn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = bundle.get("clueType");
            if (obj instanceof String) {
                target.clueType = Integer.parseInt((java.lang.String) obj);
            } else {
                target.clueType = (Integer) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
