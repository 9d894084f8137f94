/*
 * Binds the three views of a CarVideoFragment by id in the constructor, and unbind sets those
 * fields back to null. Each lookup requires the view to exist with the given type.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarVideoFragment_ViewBinding<T extends CarVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTlCarImageIndicator = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_car_image_indicator, "field 'mTlCarImageIndicator'", TabLayout.class);
    target.mVpCarImageContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_car_image_content, "field 'mVpCarImageContent'", ViewPager.class);
    target.mLlCarImageContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_car_image_content, "field 'mLlCarImageContent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTlCarImageIndicator = null;
    target.mVpCarImageContent = null;
    target.mLlCarImageContent = null;

    this.target = null;
  }
}
