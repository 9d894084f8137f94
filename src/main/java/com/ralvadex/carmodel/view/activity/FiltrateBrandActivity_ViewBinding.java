/*
 * Fills the seven view fields of a FiltrateBrandActivity from a layout by resource id, and nulls
 * them again on unbind. Butter Knife's findRequiredViewAsType fails at bind time when a view is
 * missing or has a different type, so a layout change breaks here rather than later.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

public class FiltrateBrandActivity_ViewBinding<T extends FiltrateBrandActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FiltrateBrandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_horizontal_selected_rlv, "field 'mLabelRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuickIndex = Utils.findRequiredViewAsType(source, R.id.car_quick_index, "field 'mQuickIndex'", QuickIndexBar.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.car_state_layout, "field 'mButton'", StateSelectCarLayout.class);
    target.mFlButton = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_config_confrim, "field 'mFlButton'", FrameLayout.class);
    target.mFloatText = Utils.findRequiredViewAsType(source, R.id.car_float_text, "field 'mFloatText'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelRecyclerView = null;
    target.mRecyclerView = null;
    target.mQuickIndex = null;
    target.mButton = null;
    target.mFlButton = null;
    target.mFloatText = null;
    target.mRlContent = null;

    this.target = null;
  }
}
