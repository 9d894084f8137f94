/*
 * Binds ConfigPopupWindow's flow layout, scroll view and empty page fields, and routes clicks on
 * the cancel view to clearConfig. Each lookup throws if its id is missing or the view has a
 * different type, so the layout must contain all four views. unbind nulls the three fields,
 * removes the click listener and clears the target. A second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.params.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class ConfigPopupWindow_ViewBinding<T extends ConfigPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View cancelView;

  @UiThread
  public ConfigPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.carmodel_sv_content, "field 'mSvContent'", ScrollView.class);
    target.mRlEmptyPage = Utils.findRequiredViewAsType(source, R.id.carmodel_rl_empty_page, "field 'mRlEmptyPage'", RelativeLayout.class);
    // Found without a type check because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.carmodel_tv_cancel, "method 'clearConfig'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that come right after a handled click, so rapid taps
    // do not call clearConfig several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearConfig();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowLayout = null;
    target.mSvContent = null;
    target.mRlEmptyPage = null;

    // Detaching the listener stops a late click from calling clearConfig on a popup whose views
    // have been released.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
