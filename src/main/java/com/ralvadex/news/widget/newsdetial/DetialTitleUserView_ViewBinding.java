/*
 * Binds the badge layout, badge image, badge text and user name fields of DetialTitleUserView to
 * their views for ButterKnife. The constructor, reached from ButterKnife.bind, fetches each view
 * by ID and casts it to the field's type, and unbind sets them back to null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialTitleUserView_ViewBinding<T extends DetialTitleUserView> implements Unbinder {
  protected T target;

  @UiThread
  public DetialTitleUserView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout without one of these IDs fails at bind time
    // instead of leaving a null field.
    target.mCarLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'mCarLayout'", LinearLayout.class);
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
    target.mCarTxt = Utils.findRequiredViewAsType(source, R.id.car_txt, "field 'mCarTxt'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarLayout = null;
    target.mCarImage = null;
    target.mCarTxt = null;
    target.mUserNameView = null;

    this.target = null;
  }
}
