/*
 * Binds the eight view fields of ItemViewShortVideoList to children of a source view by id, and
 * clears them again. The constructor looks up each id under source and assigns it with a type
 * check; a required view that is missing or has another type causes a failure. unbind nulls the
 * same fields and then its own target, so calling unbind a second time throws.
 */
package com.ralvadex.shortvideo.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.shortvideo.R;

public class ItemViewShortVideoList_ViewBinding<T extends ItemViewShortVideoList> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewShortVideoList_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view is not
    // an ImageView.
    target.mIvBase = Utils.findRequiredViewAsType(source, R.id.iv_base, "field 'mIvBase'", ImageView.class);
    target.mTvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'mTvAudit'", TextView.class);
    target.mTvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'mTvAd'", ImageView.class);
    target.mCivUser = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'mCivUser'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'mTvPlayTimes'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBase = null;
    target.mTvAudit = null;
    target.mTvAd = null;
    target.mCivUser = null;
    target.mTvName = null;
    target.mTvPlayTimes = null;
    target.mTvDesc = null;
    target.mTvTopic = null;

    this.target = null;
  }
}
