/*
 * Copies the launch intent's string extras into DealerLoanActivity's annotated fields, one key per
 * field, with "ctitle" going to cTitle, "ptitle" to pTitle and "crgn" to cRegion. Each read has
 * its own try block, so a failure is printed and skipped while the later keys are still read.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class DealerLoanActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        DealerLoanActivity dealerLoanActivity = (DealerLoanActivity) obj;
        // With no extras this is null, so every get below throws a caught NullPointerException and
        // each field keeps its prior value. A non-String value fails its cast the same way.
        Bundle extras = dealerLoanActivity.getIntent().getExtras();
        try {
            dealerLoanActivity.serialId = (String) extras.get("serialId");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dealerLoanActivity.carId = (String) extras.get("carId");
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            dealerLoanActivity.dealerId = (String) extras.get("dealerId");
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            dealerLoanActivity.cTitle = (String) extras.get("ctitle");
        }
        catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            dealerLoanActivity.pTitle = (String) extras.get("ptitle");
        }
        catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            dealerLoanActivity.cRegion = (String) extras.get("crgn");
        }
        catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            dealerLoanActivity.cityId = (String) extras.get("cityId");
        }
        catch (Exception e7) {
            e7.printStackTrace();
        }
    }
}
