/*
 * Copies the launching intent's extras into the matching fields of a CarDealerDetailActivity, one
 * key at a time. Each key is read in its own try block. A missing, null or mistyped value, or
 * missing extras, only prints a stack trace and leaves that field unchanged, while the other keys
 * still load.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarDealerDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        CarDealerDetailActivity t = (CarDealerDetailActivity) target;
        Bundle extras = t.getIntent().getExtras();
        try {
            // type and dealerId may arrive as a String or an Integer. A String is parsed, so "15"
            // becomes 15. A non-numeric string or a null value throws, and the int field keeps its
            // default.
            Object value = extras.get("type");
            if (value instanceof String) {
                t.mType = Integer.parseInt((String) value);
            } else{
                t.mType = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.mCityId = (String) extras.get("cityId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.mId = (String) extras.get("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = extras.get("dealerId");
            if (value instanceof String) {
                t.mDealerId = Integer.parseInt((String) value);
            } else{
                t.mDealerId = (Integer) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.mSerialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.mMasterId = (String) extras.get("masterId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
