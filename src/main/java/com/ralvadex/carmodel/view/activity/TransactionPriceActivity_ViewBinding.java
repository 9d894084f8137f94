/*
 * Binds TransactionPriceActivity's mClick, loading container, refresh layout, car-choice text, tab
 * layout and list fields from a source view. Clicks on the choose-car, back and add views are sent
 * to onViewClick, which tells them apart by view id. unbind nulls those fields, detaches the three
 * listeners and can run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class TransactionPriceActivity_ViewBinding<T extends TransactionPriceActivity> implements Unbinder {
  protected T target;

  private View chooseCarView;

  private View backView;

  private View addView;

  @UiThread
  public TransactionPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Bound as a plain View with no cast because the field's declared type is View.
    target.mClick = Utils.findRequiredView(source, R.id.carmodel_tv_tp_click, "field 'mClick'");
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_cl_tp_loading, "field 'mLoadingContainer'", ViewGroup.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_tp_bl_refresh, "field 'mRefreshView'", BPRefreshLayout.class);
    // The choose-car view is both a field and a click source, so it is found once and then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.carmodel_tv_tp_choice_car, "field 'mChoiceCarTv' and method 'onViewClick'");
    target.mChoiceCarTv = Utils.castView(view, R.id.carmodel_tv_tp_choice_car, "field 'mChoiceCarTv'", TextView.class);
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClick tell the three buttons apart by id.
        target.onViewClick(p0);
      }
    });
    target.mTabTl = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_tp, "field 'mTabTl'", TabLayout.class);
    target.mTpListRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_tp, "field 'mTpListRv'", RecyclerView.class);
    // The variable view is reused here; the back and add views are not stored on the activity,
    // only in this class for unbind.
    view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_add, "method 'onViewClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClick = null;
    target.mLoadingContainer = null;
    target.mRefreshView = null;
    target.mChoiceCarTv = null;
    target.mTabTl = null;
    target.mTpListRv = null;

    // Detaching the listeners means a click after unbinding no longer reaches onViewClick.
    chooseCarView.setOnClickListener(null);
    chooseCarView = null;

    backView.setOnClickListener(null);
    backView = null;

    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
