/*
 * Connects the six view fields of ItemShortVideoListAdapter.ViewHolder to the views of an inflated
 * row and releases them again. The constructor looks each view up by id with ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field when a view is missing or has
 * the wrong type. unbind nulls the same fields and then its own target, so a second call throws
 * IllegalStateException.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.ralvadex.news.widget.view.UserImageView;

public class ItemShortVideoListAdapter$ViewHolder_ViewBinding<T extends ItemShortVideoListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; the check at the start of unbind relies on this.
   */
  protected T target;

  @UiThread
  public ItemShortVideoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlPicRoot = Utils.findRequiredViewAsType(source, R.id.rl_pic_root, "field 'mRlPicRoot'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", UserImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mPlayedTimes = Utils.findRequiredViewAsType(source, R.id.played_times, "field 'mPlayedTimes'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", MarkReadTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPicRoot = null;
    target.mIvBg = null;
    target.mIvUserAvatar = null;
    target.mTvUsername = null;
    target.mPlayedTimes = null;
    target.mTxtTitle = null;

    this.target = null;
  }
}
