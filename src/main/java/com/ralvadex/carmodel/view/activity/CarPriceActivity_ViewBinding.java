/*
 * Binds CarPriceActivity's view fields to the views found by id in source, and clears them in
 * unbind. Each lookup throws an exception naming the field if the view is missing or has the wrong
 * type, so a layout without one of these ids fails at bind time. unbind may run only once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;

public class CarPriceActivity_ViewBinding<T extends CarPriceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarPriceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are assigned in this order, and any lookup that throws leaves the later fields
    // unassigned.
    target.mFvCarPriceFilter = Utils.findRequiredViewAsType(source, R.id.fv_car_price_filter, "field 'mFvCarPriceFilter'", CarParamFilterView.class);
    target.mCarPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_price_recycler_view, "field 'mCarPriceRecyclerView'", RecyclerView.class);
    target.ivCarPk = Utils.findRequiredViewAsType(source, R.id.iv_car_pk, "field 'ivCarPk'", ImageView.class);
    target.rlCarPk = Utils.findRequiredViewAsType(source, R.id.rl_car_pk, "field 'rlCarPk'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to its views once they are no longer
    // used.
    target.mFvCarPriceFilter = null;
    target.mCarPriceRecyclerView = null;
    target.ivCarPk = null;
    target.rlCarPk = null;
    target.rlContent = null;
    target.llReload = null;
    target.tvReload = null;
    target.tvRedPoint = null;
    target.tvEmpty = null;

    // Nulling target marks the binding as spent, which is what the guard at the top of unbind
    // checks.
    this.target = null;
  }
}
