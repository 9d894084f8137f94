/*
 * Copies the launch Intent's extras into the fields of TransactionPriceAllCarsActivity. Each key
 * is read in its own try block, so a missing, mistyped or null value is printed and skipped
 * without stopping the others. The keys match those written by createIntent and the @IntentParam
 * keys on the fields.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TransactionPriceAllCarsActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        // If the Intent has no extras, bundle is null. Each block below then fails with a caught
        // exception and leaves its field at the default.
        Bundle bundle = ((TransactionPriceAllCarsActivity)object).getIntent().getExtras();
        try {
            ((TransactionPriceAllCarsActivity)object).serialId = (String)bundle.get("serialid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TransactionPriceAllCarsActivity)object).cityId = (String)bundle.get("cityid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TransactionPriceAllCarsActivity)object).serialName = (String)bundle.get("serial_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // createIntent stores selectCarId as an int, but a String such as "42" is parsed too.
            // A null value fails on unboxing, so selectCarId keeps its earlier value.
            Object dataObject = bundle.get("selectCarId");
            if (dataObject instanceof String) {
                ((TransactionPriceAllCarsActivity)object).selectCarId = Integer.parseInt((String)dataObject);
            } else {
                ((TransactionPriceAllCarsActivity)object).selectCarId = (Integer)dataObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((TransactionPriceAllCarsActivity)object).cityName = (String)bundle.get("cityName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
