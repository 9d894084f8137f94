/*
 * Connects CarVRFragment's three @BindView fields to views in the inflated layout and clears them
 * on unbind. An instance of it is the Unbinder that ButterKnife.bind returns in onCreateView.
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

/**
 * CarVRFragment's ViewBinding.
 *
 * @see CarVRFragment
 */
public class CarVRFragment_ViewBinding<T extends CarVRFragment> implements Unbinder {
  protected T target;

  /**
   * CarVRFragment_ViewBinding's Constructor
   *
   * @param target CarVRFragment
   * @param source View
   */
  @UiThread
  public CarVRFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.mTlCarImageIndicator = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_car_image_indicator, "field 'mTlCarImageIndicator'", TabLayout.class);
    target.mVpCarImageContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_car_image_content, "field 'mVpCarImageContent'", ViewPager.class);
    target.mLlCarImageContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_car_image_content, "field 'mLlCarImageContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTlCarImageIndicator = null;
    target.mVpCarImageContent = null;
    target.mLlCarImageContent = null;

    this.target = null;
  }
}
