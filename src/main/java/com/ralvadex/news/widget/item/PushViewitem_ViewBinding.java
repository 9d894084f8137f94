/*
 * Binding class that ButterKnife.bind uses to fill PushViewitem's three view fields from the
 * inflated layout and to clear them again.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class PushViewitem_ViewBinding<T extends PushViewitem> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout mismatch
   * fails at bind time rather than later.
   */
  @UiThread
  public PushViewitem_ViewBinding(T target, View source) {
    this.target = target;

    target.mOpenPush = Utils.findRequiredViewAsType(source, R.id.new_push_open_btn, "field 'mOpenPush'", Button.class);
    target.mClosePush = Utils.findRequiredViewAsType(source, R.id.push_close_im, "field 'mClosePush'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Clears the fields and the target reference; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOpenPush = null;
    target.mClosePush = null;
    target.mRelativeLayout = null;

    this.target = null;
  }
}
