/*
 * Stores staff name and id URL-encoded as UTF-8 through their setters, e.g. "a b" becomes "a+b".
 * Null or empty input leaves the field unchanged.
 */
package com.hpplay.sdk.source.bean;

import presenter2.Logger;

import android.text.TextUtils;

import java.net.URLEncoder;

public class StaffBean {

    /**
     * These fields are public, so assigning them directly skips the encoding; staffTag has no
     * setter and can only be set that way.
     */
    public String staffName;
    public String staffId;
    public String staffTag;

    private static String TAG = "StaffBean";

    public void setStaffName(String staffName) {
        if (TextUtils.isEmpty(staffName)) {
            return;
        }
        try {
            this.staffName = URLEncoder.encode(staffName, "utf-8");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }
    }

    public void setStaffId(String staffId) {
        if (TextUtils.isEmpty(staffId)) {
            return;
        }
        try {
            this.staffId = URLEncoder.encode(staffId, "utf-8");
        } catch (Exception e) {
            Logger.warnCause(TAG, e);
        }

    }


}
