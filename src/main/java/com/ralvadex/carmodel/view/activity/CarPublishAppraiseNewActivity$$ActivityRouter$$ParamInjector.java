/*
 * Fills seven fields of CarPublishAppraiseNewActivity from its intent: id, carName, serialId,
 * childId and serialName as strings, and source and carId as ints. The two ints may arrive either
 * as numbers or as numeric strings.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

/**
 * Copies intent extras into the activity's @IntentParam fields. Each field has its own try, so one
 * bad extra does not stop the others.
 */
public class CarPublishAppraiseNewActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    CarPublishAppraiseNewActivity activity = (CarPublishAppraiseNewActivity)target;
    // When the intent has no extras this is null, and each get then throws inside its own try.
    Bundle extras = activity.getIntent().getExtras();
    try {
      activity.intentId = (java.lang.String) extras.get("id");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object obj = extras.get("source");
      if(obj instanceof String) {
        // A String such as "12" is parsed to 12, and any other value is cast to Integer. A
        // non-number string or another type ends in the catch, and the field is not assigned.
        activity.source = Integer.parseInt((String) obj);
      } else {
        activity.source = (Integer) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object obj = extras.get("carId");
      if(obj instanceof String) {
        activity.carId = Integer.parseInt((String) obj);
      } else {
        activity.carId = (Integer) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.carName = (java.lang.String) extras.get("carName");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialId = (java.lang.String) extras.get("serialId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.childId = (java.lang.String) extras.get("childId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      activity.serialName = (java.lang.String) extras.get("serialName");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
