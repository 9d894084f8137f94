/*
 * Copies the launch intent's extras into PriceAskSuccessActivity's fields, one key per field,
 * using the same eleven keys that PriceAskSuccessActivity.createIntent writes. Each field is read
 * in its own try block. A missing bundle, a wrong type or a failed parse therefore only prints a
 * stack trace and leaves that one field as it was, while the remaining fields are still filled.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.drarono.router.ParamInjector;

public class PriceAskSuccessActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

  @Override
  public void inject(Object target) {
    PriceAskSuccessActivity real = (PriceAskSuccessActivity) target;
    // getExtras returns null when the intent carries no extras; then every bundle.get below throws
    // inside its try, and all fields keep their defaults.
    Bundle bundle = real.getIntent().getExtras();

    try {
      Object serialId = bundle.get("serialId");

      // An absent key yields null, which the cast lets through, so serialId becomes null rather
      // than keeping its earlier value.
      real.serialId = (String)((String) serialId);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object serialName = bundle.get("serialName");

      real.serialName = (String)((String) serialName);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object similarCars = bundle.get("similarCars");

      // similarCars and active are cast to their bean types; a stored object of any other class
      // throws inside the try and leaves the field as it was.
      real.similarCars = (InquiryAddBean)((InquiryAddBean) similarCars);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object active = bundle.get("active");

      real.active = (GiftCouponBigBean)((GiftCouponBigBean) active);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object ctitle = bundle.get("ctitle");

      real.ctitle = (String)((String) ctitle);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object ptitle = bundle.get("ptitle");

      real.ptitle = (String)((String) ptitle);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object crgn = bundle.get("crgn");

      real.crgn = (String)((String) crgn);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object name = bundle.get("name");

      real.name = (String)((String) name);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object mobile = bundle.get("mobile");

      real.mobile = (String)((String) mobile);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object from = bundle.get("from");

      // from accepts either an int extra or its string form: "3" parses to 3, while an int 3 is
      // unboxed directly. An absent key gives null, whose unboxing throws, so from keeps its
      // current value (0 unless already set).
      if (from instanceof String) {
        real.from = (int)(Integer.parseInt((String) from));
      } else {
        real.from = (int)((Integer) from);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Object pId = bundle.get("pId");

      real.pId = (String)((String) pId);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
