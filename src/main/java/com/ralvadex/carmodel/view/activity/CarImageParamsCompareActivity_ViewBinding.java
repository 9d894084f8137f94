/*
 * Connects CarImageParamsCompareActivity's annotated view fields to views in its layout and clears
 * them again on unbind. The constructor looks up each id under source and casts the view to the
 * field's type; a missing or wrongly typed view fails with an exception naming the field. unbind
 * nulls every field and then the target, so a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarImageParamsCompareActivity_ViewBinding<T extends CarImageParamsCompareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarImageParamsCompareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mOriginText = Utils.findRequiredViewAsType(source, R.id.car_origin_text, "field 'mOriginText'", TextView.class);
    target.mTargetText = Utils.findRequiredViewAsType(source, R.id.car_target_text, "field 'mTargetText'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.car_back, "field 'mBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.car_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mCarVsText = Utils.findRequiredViewAsType(source, R.id.car_center, "field 'mCarVsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already cleared; after unbind, the activity's view fields
    // are null, so no code may touch them after onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOriginText = null;
    target.mTargetText = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.mContainer = null;
    target.mTabLayout = null;
    target.mCarVsText = null;

    this.target = null;
  }
}
