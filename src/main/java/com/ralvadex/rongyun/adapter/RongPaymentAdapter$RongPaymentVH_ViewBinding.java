/*
 * Looks up the four TextViews of a payment row by resource id when it is constructed and stores
 * them in the holder's fields; unbind sets those fields back to null. Utils.findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the quoted field name goes into that
 * error.
 */
package com.ralvadex.rongyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class RongPaymentAdapter$RongPaymentVH_ViewBinding<T extends RongPaymentAdapter.RongPaymentVH> implements Unbinder {
  protected T target;

  @UiThread
  public RongPaymentAdapter$RongPaymentVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rongTvName = Utils.findRequiredViewAsType(source, R.id.rong_tv_name, "field 'rongTvName'", TextView.class);
    target.rongTvPriceNumber = Utils.findRequiredViewAsType(source, R.id.rong_tv_price_number, "field 'rongTvPriceNumber'", TextView.class);
    target.rongTvNameBottom = Utils.findRequiredViewAsType(source, R.id.rong_tv_name_bottom, "field 'rongTvNameBottom'", TextView.class);
    target.rongTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.rong_tv_origin_price, "field 'rongTvOriginPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null below, a second unbind throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rongTvName = null;
    target.rongTvPriceNumber = null;
    target.rongTvNameBottom = null;
    target.rongTvOriginPrice = null;

    this.target = null;
  }
}
