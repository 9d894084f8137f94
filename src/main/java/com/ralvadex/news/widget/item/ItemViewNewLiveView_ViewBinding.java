/*
 * Assigns the seven view fields of an ItemViewNewLiveView from views found by id under the source
 * view, and throws if any of them is missing or has the wrong class. unbind sets those same fields
 * to null and then drops the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * The type parameter lets this binding serve ItemViewNewLiveView or a subclass of it.
 */
public class ItemViewNewLiveView_ViewBinding<T extends ItemViewNewLiveView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewNewLiveView_ViewBinding(T target, View source) {
    this.target = target;

    target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
    target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mCardViewVerOut = Utils.findRequiredViewAsType(source, R.id.pic_root_vertic_out, "field 'mCardViewVerOut'", CardView.class);
    target.mVideoViewConiner = Utils.findRequiredViewAsType(source, R.id.pic_root_vertic_container, "field 'mVideoViewConiner'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind on an already cleared binding throws IllegalStateException, so each instance
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicRootView = null;
    target.mTitleView = null;
    target.mPicCoverView = null;
    target.mLiveStatusBar = null;
    target.mBarBottom = null;
    target.mCardViewVerOut = null;
    target.mVideoViewConiner = null;

    this.target = null;
  }
}
