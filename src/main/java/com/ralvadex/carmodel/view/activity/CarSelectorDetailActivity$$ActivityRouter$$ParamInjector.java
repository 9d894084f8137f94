/*
 * Copies the intent extras into the matching fields of a CarSelectorDetailActivity, with one try
 * block per key so that a failed cast or parse is printed and the remaining keys are still read.
 * String fields are cast directly. The two int fields accept either a String, which is parsed, or
 * an Integer.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarSelectorDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    CarSelectorDetailActivity activity = (CarSelectorDetailActivity)target;
    // If the intent has no extras, extras is null, so every block below throws, is caught, and
    // each field keeps its initial value.
    Bundle extras = activity.getIntent().getExtras();
    try {
      activity.fromKey = (java.lang.String) extras.get("S_KEY_FROM");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // A missing key leaves paramKey at its initial value.
      if (extras.containsKey("S_KEY_PARAMKEY")) {
        // Only this key is checked for presence, so the field's default stays in place as the
        // result key when the caller gives none.
        activity.paramKey = (java.lang.String) extras.get("S_KEY_PARAMKEY");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialId = (java.lang.String) extras.get("serialId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialName = (java.lang.String) extras.get("serial_name");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // A String "3" is parsed to 3. An absent key gives null, and unboxing null throws, so
      // saleState keeps its initial 7.
      Object obj = extras.get("saleState");
      if(obj instanceof String) {
        activity.saleState = Integer.parseInt((String) obj);
      } else {
        activity.saleState = (Integer) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object obj = extras.get("source");
      if(obj instanceof String) {
        activity.source = Integer.parseInt((String) obj);
      } else {
        activity.source = (Integer) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.whiteImage = (java.lang.String) extras.get("whiteImg");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.masterId = (java.lang.String) extras.get("masterId");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
