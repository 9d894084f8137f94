/*
 * Assigns the login text view of an ItemViewLogin from the source view by id and throws if it is
 * missing or is not a TextView. unbind clears that field once and throws IllegalStateException on
 * a repeated call.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewLogin_ViewBinding<T extends ItemViewLogin> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewLogin_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_txt, "field 'mLoginView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginView = null;

    this.target = null;
  }
}
