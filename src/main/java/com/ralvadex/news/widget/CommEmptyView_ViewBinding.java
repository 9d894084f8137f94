/*
 * Looks up the empty-state image (empty_iamge) and text (empty_txt) inside a source view and
 * stores them in a CommEmptyView's fields. On unbind it clears both fields and its own target
 * reference. Unbind works once; a second call throws IllegalStateException.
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

public class CommEmptyView_ViewBinding<T extends CommEmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public CommEmptyView_ViewBinding(T target, View source) {
    this.target = target;

    target.mImge = Utils.findRequiredViewAsType(source, R.id.empty_iamge, "field 'mImge'", ImageView.class);
    target.mTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mTxt'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImge = null;
    target.mTxt = null;

    this.target = null;
  }
}
