/*
 * Connects a SubscribeCollectSuccessDialog to its inflated views. The constructor looks up each id
 * in source, casts the view and stores it in the dialog's package-private fields, then points the
 * four clickable views at onViewClicked. unbind undoes all of this by nulling the fields, removing
 * the listeners and dropping the target, so it can run only once per instance.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class SubscribeCollectSuccessDialog_ViewBinding<T extends SubscribeCollectSuccessDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held so that unbind can detach their listeners.
   */
  private View collectSubscribeView;

  private View topAskPriceView;

  private View bottomAskPriceView;

  private View closeView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * field and method names appear in the error message. mTvCollect is both a field and a click
   * source, so it is found once, cast, and given a listener.
   */
  @UiThread
  public SubscribeCollectSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
    target.mTvTopCarDealName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_price, "field 'mTvTopCarDealName'", TextView.class);
    target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
    target.mTvBottomDealName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_price, "field 'mTvBottomDealName'", TextView.class);
    target.mTvTopReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_top, "field 'mTvTopReducePrice'", TextView.class);
    target.mTvBottomReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_bottom, "field 'mTvBottomReducePrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_dialog_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carmodel_collect_subscribe, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.carmodel_collect_subscribe, "field 'mTvCollect'", TextView.class);
    collectSubscribeView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, and
    // that flag is shared by all such listeners, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCarmodelLlReduceContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_reduce_container, "field 'mCarmodelLlReduceContainer'", LinearLayout.class);
    target.mCarmodelLlReduceTipContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_reduce_tip_container, "field 'mCarmodelLlReduceTipContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.carmodel_tv_top_ask_price, "method 'onViewClicked'");
    topAskPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_tv_bottom_ask_price, "method 'onViewClicked'");
    bottomAskPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTopCarName = null;
    target.mTvTopCarDealName = null;
    target.mTvBottomCarName = null;
    target.mTvBottomDealName = null;
    target.mTvTopReducePrice = null;
    target.mTvBottomReducePrice = null;
    target.mTvTitle = null;
    target.mTvCollect = null;
    target.mCarmodelLlReduceContainer = null;
    target.mCarmodelLlReduceTipContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    collectSubscribeView.setOnClickListener(null);
    collectSubscribeView = null;
    topAskPriceView.setOnClickListener(null);
    topAskPriceView = null;
    bottomAskPriceView.setOnClickListener(null);
    bottomAskPriceView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
