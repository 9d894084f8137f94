/*
 * Fills the five annotated view fields of ItemCPSubViewBottomLayout from the source view and nulls
 * them on unbind. unbind throws if the bindings were already cleared.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemCPSubViewBottomLayout_ViewBinding<T extends ItemCPSubViewBottomLayout> implements Unbinder {
  protected T target;

  @UiThread
  public ItemCPSubViewBottomLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class under source, throws with
    // the field named in the message.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.bottomAvatarIv, "field 'mAvatarIv'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bottomUsernameTv, "field 'mUserNameTv'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.bottomCommentCountTv, "field 'mCommentCountTv'", TextView.class);
    target.mLoveCountTv = Utils.findRequiredViewAsType(source, R.id.bootomLoveCountTv, "field 'mLoveCountTv'", TextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.bottomShareTv, "field 'mShareTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the target's fields are cleared; the views themselves stay in the layout.
    target.mAvatarIv = null;
    target.mUserNameTv = null;
    target.mCommentCountTv = null;
    target.mLoveCountTv = null;
    target.mShareTv = null;

    this.target = null;
  }
}
