/*
 * Fills RelevantImageCarView's four view fields. The constructor looks up each child by id in the
 * source view and casts it to the field's type, and unbind sets the fields back to null. unbind
 * may run only once: a second call finds target already cleared and throws IllegalStateException.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantImageCarView_ViewBinding<T extends RelevantImageCarView> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantImageCarView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is what the lookup reports if the id is missing or the view has
    // a different type.
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mCarImage'", ImageView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
    target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price_txt, "field 'mCarPrice'", TextView.class);
    target.mCarTxt = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarImage = null;
    target.mCarName = null;
    target.mCarPrice = null;
    target.mCarTxt = null;

    this.target = null;
  }
}
