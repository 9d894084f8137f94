/*
 * Binding class used by ButterKnife.bind for MsgNewsShareView. The constructor looks up each bound
 * view by id in source and assigns the target's fields, and unbind sets them back to null.
 */
package com.ralvadex.rongyun.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class MsgNewsShareView_ViewBinding<T extends MsgNewsShareView> implements Unbinder {
  protected T target;

  @UiThread
  public MsgNewsShareView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type; the quoted field
    // name goes into that message.
    target.mShareAvatarIv = Utils.findRequiredViewAsType(source, R.id.shareAvatarIv, "field 'mShareAvatarIv'", ImageView.class);
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.shareTitleTv, "field 'mShareTitleTv'", TextView.class);
    target.mShareImageIv = Utils.findRequiredViewAsType(source, R.id.shareImageIv, "field 'mShareImageIv'", ImageView.class);
    target.mShareContentTv = Utils.findRequiredViewAsType(source, R.id.shareContentTv, "field 'mShareContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareAvatarIv = null;
    target.mShareTitleTv = null;
    target.mShareImageIv = null;
    target.mShareContentTv = null;

    // Clearing the target reference is what lets the check above catch a repeated call.
    this.target = null;
  }
}
