/*
 * Binding class used by ButterKnife.bind for MsgAlbumShareView. The constructor looks up each
 * bound view by id in source and stores it in the target's fields, and unbind clears them again.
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

public class MsgAlbumShareView_ViewBinding<T extends MsgAlbumShareView> implements Unbinder {
  protected T target;

  @UiThread
  public MsgAlbumShareView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given type; the quoted
    // field name goes into that message.
    target.mShareAvatarIv = Utils.findRequiredViewAsType(source, R.id.shareAvatarIv, "field 'mShareAvatarIv'", ImageView.class);
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.shareTitleTv, "field 'mShareTitleTv'", TextView.class);
    target.mShareContentTv = Utils.findRequiredViewAsType(source, R.id.shareContentTv, "field 'mShareContentTv'", TextView.class);
    target.mShareAlbumView = Utils.findRequiredViewAsType(source, R.id.shareAlbumView, "field 'mShareAlbumView'", ItemSubViewAlbum3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareAvatarIv = null;
    target.mShareTitleTv = null;
    target.mShareContentTv = null;
    target.mShareAlbumView = null;

    // Dropping the target reference is what lets the check above detect a repeated call.
    this.target = null;
  }
}
