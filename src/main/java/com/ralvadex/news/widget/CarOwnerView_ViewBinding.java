/*
 * Assigns a CarOwnerView's image and text fields from the views with ids iv_car_ico and
 * tv_car_user inside a given source view, and nulls them again on unbind. Unbind works only once
 * after construction; a second call throws.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CarOwnerView_ViewBinding<T extends CarOwnerView> implements Unbinder {
  protected T target;

  @UiThread
  public CarOwnerView_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvCarIco = Utils.findRequiredViewAsType(source, R.id.iv_car_ico, "field 'mIvCarIco'", ImageView.class);
    target.mTvCarUser = Utils.findRequiredViewAsType(source, R.id.tv_car_user, "field 'mTvCarUser'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCarIco = null;
    target.mTvCarUser = null;

    this.target = null;
  }
}
