/*
 * Looks up the group avatar, name and type views of a select-group row by resource id and stores
 * them in the holder; unbind sets them back to null. A missing view or a wrong type makes the
 * constructor throw, with the quoted field name in the message.
 */
package com.ralvadex.rongyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;

public class SelectGroupAdapter$SelectGroupVH_ViewBinding<T extends SelectGroupAdapter.SelectGroupVH> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGroupAdapter$SelectGroupVH_ViewBinding(T target, View source) {
    this.target = target;

    target.groupAvatarIv = Utils.findRequiredViewAsType(source, R.id.itemSelectGroupAvatar, "field 'groupAvatarIv'", ImageView.class);
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.itemSelectGroupName, "field 'groupNameTv'", TextView.class);
    target.groupTypeTv = Utils.findRequiredViewAsType(source, R.id.itemSelectGroupType, "field 'groupTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAvatarIv = null;
    target.groupNameTv = null;
    target.groupTypeTv = null;

    this.target = null;
  }
}
