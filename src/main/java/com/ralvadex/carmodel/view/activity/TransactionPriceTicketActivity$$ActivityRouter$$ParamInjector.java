/*
 * Copies four string extras from the launching intent of a TransactionPriceTicketActivity into its
 * serialId, serialName, carId and targetName fields. Each key is read in its own try block, so a
 * failure on one key skips only that field.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class TransactionPriceTicketActivity$$ActivityRouter$$ParamInjector
        implements ParamInjector {

    @Override
    public void inject(Object target) {
        com.ralvadex.carmodel.view.activity.TransactionPriceTicketActivity t =
                (com.ralvadex.carmodel.view.activity.TransactionPriceTicketActivity) target;
        Bundle extras = t.getIntent().getExtras();
        // If the intent has no extras, extras is null and every get throws; each catch prints the
        // exception and the field keeps its prior value.
        try {
            t.serialId = (java.lang.String) extras.get("serialid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.serialName = (java.lang.String) extras.get("serial_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.carId = (java.lang.String) extras.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.targetName = (java.lang.String) extras.get("targetName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
