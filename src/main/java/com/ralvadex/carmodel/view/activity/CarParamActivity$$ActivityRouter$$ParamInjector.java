/*
 * Copies a CarParamActivity's intent extras into its fields by key, each in its own try, so one
 * failed read leaves the others unaffected. If the intent has no extras, every read fails and each
 * field keeps its default.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarParamActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object target) {
    CarParamActivity targetActivity = (CarParamActivity) target;
    Bundle bundle = targetActivity.getIntent().getExtras();

    try {
      targetActivity.serialId= (java.lang.String) bundle.get("serialId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      targetActivity.serialName= (java.lang.String) bundle.get("serialName");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      targetActivity.carId= (java.lang.String) bundle.get("carId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Object _tmp;
      _tmp = (Object) bundle.get("action");
      // action may arrive as a String, for example "2" parsed to 2, or as an Integer; when it is
      // absent, unboxing null throws and action stays 0.
      if(_tmp instanceof String) {
        targetActivity.action = Integer.parseInt((String)_tmp);
      } else {
        targetActivity.action = (Integer) _tmp;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      targetActivity.saleState= (java.lang.String) bundle.get("saleState");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
