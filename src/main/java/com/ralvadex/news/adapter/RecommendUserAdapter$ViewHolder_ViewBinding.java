/*
 * Binds a recommended-user row holder's six view fields to views found by id in the given root.
 * `unbind` clears them again and may run only once; a second call throws `IllegalStateException`.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusButton;
import com.ralvadex.news.widget.view.UserImageView;

public class RecommendUserAdapter$ViewHolder_ViewBinding<T extends RecommendUserAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendUserAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view has another type. The
    // quoted field name appears in that error message.
    target.mCircleImgUser = Utils.findRequiredViewAsType(source, R.id.circle_img_user, "field 'mCircleImgUser'", UserImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'mTvFocusNum'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mFocusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusView'", FocusButton.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means `unbind` already ran, so a repeated call fails fast instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleImgUser = null;
    target.mTvUserName = null;
    target.mTvFocusNum = null;
    target.mTvDescription = null;
    target.mFocusView = null;
    target.mRlRoot = null;

    // Dropping the reference lets the holder be collected and marks this binding as used.
    this.target = null;
  }
}
