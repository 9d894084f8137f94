/*
 * Copies the Intent extras of a PriceLoanActivity into its @IntentParam fields. Each field is read
 * in its own try block, so a missing, null or mis-typed extra only prints a stack trace and leaves
 * that field at its default while the rest still load. If the Intent has no extras at all, every
 * read fails this way.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceLoanActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        PriceLoanActivity priceLoanActivity = (PriceLoanActivity) obj;
        Bundle extras = priceLoanActivity.getIntent().getExtras();
        try {
            priceLoanActivity.carId = (String) extras.get("carId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            priceLoanActivity.serialId = (String) extras.get("serialId");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // ptitleType may arrive as text or as a number. "2" is parsed to 2 and an Integer is
            // unboxed; an absent value fails the unboxing and keeps 0.
            Object obj2 = extras.get("ptitleType");
            if (obj2 instanceof String) {
                priceLoanActivity.ptitleType = Integer.parseInt((String) obj2);
            } else {
                priceLoanActivity.ptitleType = ((Integer) obj2).intValue();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            priceLoanActivity.ptitle = (String) extras.get("ptitle");
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            priceLoanActivity.ctitle = (String) extras.get("ctitle");
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            priceLoanActivity.crgn = (String) extras.get("crgn");
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }
}
