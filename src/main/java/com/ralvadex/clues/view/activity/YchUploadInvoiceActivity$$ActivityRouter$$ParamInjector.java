/*
 * Fills YchUploadInvoiceActivity's orderNum, orderId, activeType and dealerId from the launching
 * intent's extras under the same keys, each in its own try block so that one failure is printed
 * and does not stop the rest. A missing key sets the field to null, which also replaces
 * activeType's "1" default.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class YchUploadInvoiceActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object obj) {
        YchUploadInvoiceActivity t = (YchUploadInvoiceActivity) obj;
        final Bundle bundle = t.getIntent().getExtras();
        try {
            t.orderNum = (java.lang.String)(bundle.get("orderNum"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.orderId = (java.lang.String)(bundle.get("orderId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.activeType = (java.lang.String)(bundle.get("activeType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            t.dealerId = (java.lang.String)(bundle.get("dealerId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
