/*
 * Fills UserMessageListFragmentActivity's msgGroup and title from its intent extras. msgGroup
 * accepts either a String, parsed so "3" gives 3, or an int. Any failure, such as a missing key or
 * absent extras, is caught and printed and leaves the field unchanged. The title step runs
 * separately, so a msgGroup failure does not block it.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class UserMessageListFragmentActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
  public void inject(Object target) {
    UserMessageListFragmentActivity realTarget = (UserMessageListFragmentActivity) target;

    Intent intent = realTarget.getIntent();
    Bundle bundle = intent.getExtras();
    try {
      Object obj = bundle.get("msgGroup");
      //noinspection WrongConstant
      if(obj instanceof String) {
        realTarget.msgGroup = Integer.parseInt((String) obj);
      } else {
        realTarget.msgGroup = (int) obj;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      //noinspection WrongConstant
      realTarget.title = (java.lang.String) bundle.get("title");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
