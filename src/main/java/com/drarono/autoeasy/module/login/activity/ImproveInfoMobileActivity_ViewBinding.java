/*
 * Fills five view fields of ImproveInfoMobileActivity from the given root by R.id when
 * constructed, and clears them again in unbind.
 */
package com.drarono.autoeasy.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.autoeasy.module.login.widget.SelectionEditText;
import com.drarono.autoeasy.module.login.widget.SubmitView;

/**
 * Binds the back button, phone field, submit button, agreement line and tip of
 * ImproveInfoMobileActivity.
 */
public class ImproveInfoMobileActivity_ViewBinding implements Unbinder {
  private ImproveInfoMobileActivity target;

  @UiThread
  public ImproveInfoMobileActivity_ViewBinding(ImproveInfoMobileActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type. A layout that drops one of these ids therefore fails at binding time, not at first
    // use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", SelectionEditText.class);
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submitView, "field 'submitView'", SubmitView.class);
    target.policeView = Utils.findRequiredViewAsType(source, R.id.policeView, "field 'policeView'", PoliceView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tvTitleTips, "field 'tvTitleTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveInfoMobileActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.ivBack = null;
    target.etPhone = null;
    target.submitView = null;
    target.policeView = null;
    target.tvTitleTips = null;
  }
}
