/*
 * Binds DetailVendorView's user_image and vendor_name to mVendorImage and mVendorName, and
 * construction fails if either view is missing or has the wrong type. unbind nulls both fields and
 * the target reference; a second call throws IllegalStateException because the target is already
 * null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailVendorView_ViewBinding<T extends DetailVendorView> implements Unbinder {
  protected T target;

  @UiThread
  public DetailVendorView_ViewBinding(T target, View source) {
    this.target = target;

    target.mVendorImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mVendorImage'", ImageView.class);
    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVendorImage = null;
    target.mVendorName = null;

    this.target = null;
  }
}
