/*
 * Binds the ask-price text view and its frame container into the activity, and hooks the back view
 * to onBackClicked. unbind nulls both fields, detaches the back listener and clears the target. A
 * second unbind throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class OfficialWebsiteActivity_ViewBinding<T extends OfficialWebsiteActivity> implements Unbinder {
  protected T target;

  /**
   * The back view has no field on the target, so this reference is the only way unbind can detach
   * its listener.
   */
  private View backView;

  @UiThread
  public OfficialWebsiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_ask_price, "field 'mAskPrice'", TextView.class);
    target.mFlAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_ask_price, "field 'mFlAskPrice'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.carmodel_tv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAskPrice = null;
    target.mFlAskPrice = null;

    // The listener is detached before the reference is dropped, so a late click cannot reach the
    // finished activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
