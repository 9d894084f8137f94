/*
 * Binds the two view fields of GroupMemberAdapter.ViewHolder to the avatar and name views in a
 * row, and fails when either id is missing or has another type. unbind sets both fields back to
 * null and works once; a second call throws IllegalStateException.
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

public class GroupMemberAdapter$ViewHolder_ViewBinding<T extends GroupMemberAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupMemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMemberAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatarIv, "field 'mMemberAvatar'", ImageView.class);
    target.mMemberName = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'mMemberName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMemberAvatar = null;
    target.mMemberName = null;

    this.target = null;
  }
}
