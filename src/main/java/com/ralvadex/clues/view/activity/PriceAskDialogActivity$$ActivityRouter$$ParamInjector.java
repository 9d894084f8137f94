/*
 * Copies the intent extras of a PriceAskDialogActivity into its fields, using the same keys that
 * its createIntent methods write. Each field is read in its own try block. A missing or mistyped
 * extra only prints a stack trace, and the fields after it are still assigned.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceAskDialogActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        // The cast assumes obj is a PriceAskDialogActivity. If the intent has no extras, every get
        // throws NullPointerException; each one is caught, and all fields keep their current
        // values.
        PriceAskDialogActivity priceAskDialogActivity = (PriceAskDialogActivity) obj;
        Bundle extras = priceAskDialogActivity.getIntent().getExtras();
        try {
            // An absent key gives null, and casting null to String succeeds, so the field becomes
            // null rather than keeping its default.
            priceAskDialogActivity.essayId = (String) extras.get("essayId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            priceAskDialogActivity.essayType = (String) extras.get("essayType");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            priceAskDialogActivity.essayAuthor = (String) extras.get("essayAuthor");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            priceAskDialogActivity.serialId = (String) extras.get("serialId");
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            priceAskDialogActivity.carId = (String) extras.get("carId");
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            priceAskDialogActivity.dealerId = (String) extras.get("dealerId");
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            priceAskDialogActivity.carTitle = (String) extras.get("ctitle");
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        try {
            priceAskDialogActivity.priceTitle = (String) extras.get("ptitle");
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        try {
            priceAskDialogActivity.carRegion = (String) extras.get("crgn");
        } catch (Exception e9) {
            e9.printStackTrace();
        }
        try {
            // Int extras accept either a String or an Integer. "3" parses to 3, and Integer 3
            // unboxes to 3. An absent key makes the unboxing throw, so clueType keeps its value.
            // Text such as "abc" throws NumberFormatException, which is also caught.
            Object obj2 = extras.get("clueType");
            if (obj2 instanceof String) {
                priceAskDialogActivity.clueType = Integer.parseInt((String) obj2);
            } else {
                priceAskDialogActivity.clueType = ((Integer) obj2).intValue();
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        try {
            // Uses the same String-or-Integer handling as clueType. An absent or unparsable value
            // leaves platFormId unchanged.
            Object obj3 = extras.get("platFormId");
            if (obj3 instanceof String) {
                priceAskDialogActivity.platFormId = Integer.parseInt((String) obj3);
            } else {
                priceAskDialogActivity.platFormId = ((Integer) obj3).intValue();
            }
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        try {
            priceAskDialogActivity.cityId = (String) extras.get("cityId");
        } catch (Exception e12) {
            e12.printStackTrace();
        }
        try {
            // Uses the same String-or-Integer handling. The activity branches on source for 1, 2
            // and 102, and an absent extra leaves source at 0.
            Object obj4 = extras.get("source");
            if (obj4 instanceof String) {
                priceAskDialogActivity.source = Integer.parseInt((String) obj4);
            } else {
                priceAskDialogActivity.source = ((Integer) obj4).intValue();
            }
        } catch (Exception e13) {
            e13.printStackTrace();
        }
    }
}
