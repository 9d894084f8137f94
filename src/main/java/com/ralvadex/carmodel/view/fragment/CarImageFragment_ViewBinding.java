/*
 * Binds CarImageFragment's views in ButterKnife's generated style: the constructor finds the tab
 * layout, pager and content layout in the inflated view and writes them into the fragment's
 * package-visible fields. unbind sets those fields and the target to null, so a second unbind
 * throws.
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

public class CarImageFragment_ViewBinding<T extends CarImageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarImageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTlCarImageIndicator = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_car_image_indicator, "field 'mTlCarImageIndicator'", TabLayout.class);
    target.mVpCarImageContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_car_image_content, "field 'mVpCarImageContent'", ViewPager.class);
    target.mLlCarImageContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_car_image_content, "field 'mLlCarImageContent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTlCarImageIndicator = null;
    target.mVpCarImageContent = null;
    target.mLlCarImageContent = null;

    this.target = null;
  }
}
