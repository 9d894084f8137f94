/*
 * Assigns the view fields of an ItemViewLive from views found by id under a source view, and
 * clears them again on unbind. The constructor looks up each required view with its expected
 * class, and findRequiredViewAsType throws, naming the field, when an id is missing or the class
 * does not match. unbind sets every field it assigned to null and then drops the target, so each
 * binding instance can be unbound only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * The type parameter lets the same binding serve ItemViewLive or any subclass of it.
 */
public class ItemViewLive_ViewBinding<T extends ItemViewLive> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewLive_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mVisitCountView = Utils.findRequiredViewAsType(source, R.id.visitcount, "field 'mVisitCountView'", TextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUserNameView'", TextView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.userpic, "field 'mUserPic'", CircleImageView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mStatusView'", ImageView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'mPlayIcon'", ImageView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    target.mRoundLayout = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mRoundLayout'", RelativeLayout.class);
    target.mIvRpSataus = Utils.findRequiredViewAsType(source, R.id.iv_rp_status, "field 'mIvRpSataus'", ImageView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mVisitCountView = null;
    target.mUserNameView = null;
    target.mUserPic = null;
    target.mStatusView = null;
    target.mPlayIcon = null;
    target.mPicCoverView = null;
    target.mRoundLayout = null;
    target.mIvRpSataus = null;
    target.mBarBottom = null;

    this.target = null;
  }
}
