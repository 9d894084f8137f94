/*
 * Connects the annotated fields of a VendorInfoView to views found in a source view by resource
 * id, and clears them again on unbind. The constructor does every lookup at once, and unbind may
 * be called only once per binding.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VendorInfoView_ViewBinding<T extends VendorInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public VendorInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing in source or the view has a different type, so a
    // layout change surfaces at bind time. The string names the field in that error.
    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
    target.mVendorLocal = Utils.findRequiredViewAsType(source, R.id.vendor_local, "field 'mVendorLocal'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.order_percent, "field 'mProgressbar'", ProgressBar.class);
    target.mAnswerPercent = Utils.findRequiredViewAsType(source, R.id.answer_percent, "field 'mAnswerPercent'", TextView.class);
    target.mVendorDistance = Utils.findRequiredViewAsType(source, R.id.vendor_distance, "field 'mVendorDistance'", TextView.class);
    target.mVendorAdress = Utils.findRequiredViewAsType(source, R.id.vendor_adress, "field 'mVendorAdress'", TextView.class);
    // A plain View lookup, so the divider may be any view type.
    target.mDistanceLine = Utils.findRequiredView(source, R.id.order_distance_line, "field 'mDistanceLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVendorName = null;
    target.mVendorLocal = null;
    target.mOrderCount = null;
    target.mProgressbar = null;
    target.mAnswerPercent = null;
    target.mVendorDistance = null;
    target.mVendorAdress = null;
    target.mDistanceLine = null;

    // The binding then no longer holds the view, and a repeated call is caught by the check above.
    this.target = null;
  }
}
