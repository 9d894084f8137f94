/*
 * Finds the AutoHeightImageView with id item_operation in a source view and assigns it to a
 * HeaderOperationView's mImageView. On unbind it nulls that field and the target. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.AutoHeightImageView;

public class HeaderOperationView_ViewBinding<T extends HeaderOperationView> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderOperationView_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_operation, "field 'mImageView'", AutoHeightImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    this.target = null;
  }
}
