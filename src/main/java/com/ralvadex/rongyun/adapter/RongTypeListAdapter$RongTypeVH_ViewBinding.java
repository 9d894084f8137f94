/*
 * Looks up a car type row's image, the plain View centerlien and four TextViews by resource id,
 * and stores them in the holder; unbind sets all six fields back to null. A missing view or a
 * wrong type makes the constructor throw, with the quoted field name in the message.
 */
package com.ralvadex.rongyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class RongTypeListAdapter$RongTypeVH_ViewBinding<T extends RongTypeListAdapter.RongTypeVH> implements Unbinder {
  protected T target;

  @UiThread
  public RongTypeListAdapter$RongTypeVH_ViewBinding(T target, View source) {
    this.target = target;

    target.rongIvImage = Utils.findRequiredViewAsType(source, R.id.rong_iv_image, "field 'rongIvImage'", ImageView.class);
    // centerlien is looked up with findRequiredView as a plain View, so no type check applies to
    // it, only its presence.
    target.centerlien = Utils.findRequiredView(source, R.id.centerlien, "field 'centerlien'");
    target.rongTvCarName = Utils.findRequiredViewAsType(source, R.id.rong_tv_car_name, "field 'rongTvCarName'", TextView.class);
    target.rongTvDownPrice = Utils.findRequiredViewAsType(source, R.id.rong_tv_down_price, "field 'rongTvDownPrice'", TextView.class);
    target.rongTvPriceName = Utils.findRequiredViewAsType(source, R.id.rong_tv_price_name, "field 'rongTvPriceName'", TextView.class);
    target.rongTvPrice = Utils.findRequiredViewAsType(source, R.id.rong_tv_price, "field 'rongTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rongIvImage = null;
    target.centerlien = null;
    target.rongTvCarName = null;
    target.rongTvDownPrice = null;
    target.rongTvPriceName = null;
    target.rongTvPrice = null;

    this.target = null;
  }
}
