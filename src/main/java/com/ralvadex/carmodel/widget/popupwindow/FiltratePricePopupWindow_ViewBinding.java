/*
 * Connects the popup's annotated fields to views in the inflated layout and routes clicks on the
 * "all prices" text to onViewClicked. The constructor resolves each required view by ID, and
 * unbind releases those references and the click listener.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.RangeSeekBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

/**
 * Holds the target and the clicked view so that unbind can clear both.
 */
public class FiltratePricePopupWindow_ViewBinding<T extends FiltratePricePopupWindow> implements Unbinder {
  protected T target;

  private View viewTvAllPrice;

  @UiThread
  public FiltratePricePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_sel_config_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRangebar = Utils.findRequiredViewAsType(source, R.id.rangebar, "field 'mRangebar'", RangeSeekBar.class);
    // One lookup serves both the field and the click handler; the view is cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice' and method 'onViewClicked'");
    target.mTvAllPrice = Utils.castView(view, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    viewTvAllPrice = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so onViewClicked
    // does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mButton = Utils.findRequiredViewAsType(source, R.id.carmodel_btn_sel_car_config_confrim, "field 'mButton'", StateSelectCarLayout.class);
    target.mTvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'mTvShowPrice'", TextView.class);
    target.mFlConfigConfrim = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_config_confrim, "field 'mFlConfigConfrim'", FrameLayout.class);
  }

  /**
   * Can be called only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRangebar = null;
    target.mTvAllPrice = null;
    target.mButton = null;
    target.mTvShowPrice = null;
    target.mFlConfigConfrim = null;

    // The listener is removed so that the view no longer refers to the popup after unbinding.
    viewTvAllPrice.setOnClickListener(null);
    viewTvAllPrice = null;

    this.target = null;
  }
}
