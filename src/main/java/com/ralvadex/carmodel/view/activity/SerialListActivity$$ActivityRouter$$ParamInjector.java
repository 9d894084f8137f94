/*
 * Copies the masterId and masterName string extras, and the saleState and en extras as ints, into
 * the activity; en is stored in the entrance field. Each key is read in its own try block, so a
 * failure logs and leaves only that field unchanged. The int keys accept either a String parsed as
 * decimal or an Integer.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SerialListActivity$$ActivityRouter$$ParamInjector implements ParamInjector{
    @Override
    public void inject(Object o){
        SerialListActivity object = (SerialListActivity)o;
        Bundle bundle = object.getIntent().getExtras();
        try {
            object.masterId = (java.lang.String)bundle.get("masterId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            object.masterName = (java.lang.String)bundle.get("masterName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A route may pass the value as text, so "2" parses to 2, while an Integer extra is
            // used directly.
            Object obj = bundle.get("saleState");
            if(obj instanceof String){
                object.saleState = Integer.parseInt((String)obj);
            } else {
                // When the key is missing, obj is null and unboxing it into the int field throws.
                // The catch block then keeps the field at its current value, which is 0 on a new
                // activity.
                object.saleState = (java.lang.Integer)obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = bundle.get("en");
            if(obj instanceof String){
                object.entrance = Integer.parseInt((String)obj);
            } else {
                object.entrance = (java.lang.Integer)obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
