/*
 * Looks up viewStatusBar in the given root when constructed, and clears it and the link to the
 * activity in unbind.
 */
package com.drarono.autoeasy.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarono.autoeasy.module.login.R;

/**
 * Binds the status bar spacer of LoginGuideActivity.
 */
public class LoginGuideActivity_ViewBinding implements Unbinder {
  private LoginGuideActivity target;

  @UiThread
  public LoginGuideActivity_ViewBinding(LoginGuideActivity target, View source) {
    this.target = target;
    // Throws if the layout lacks this id; the field is kept as a plain View, with no cast.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginGuideActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewStatusBar = null;
  }
}
