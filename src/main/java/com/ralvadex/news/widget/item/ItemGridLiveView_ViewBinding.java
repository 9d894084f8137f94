/*
 * ButterKnife binding for ItemGridLiveView, created when its initView calls
 * ButterKnife.bind(this), with that view as both target and source. The constructor fills each of
 * the eight view fields by finding a child of source by id and checking its type. unbind clears
 * them again.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemGridLiveView_ViewBinding<T extends ItemGridLiveView> implements Unbinder {
  /**
   * The bound view. It becomes null after unbind, and that is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ItemGridLiveView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // text names the field in that error, so a layout that loses one of these ids fails as soon as
    // the item view is constructed.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.live_image_layout, "field 'mCardView'", CardView.class);
    target.mLiveImage = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'mLiveImage'", ImageView.class);
    target.mLiveInfo = Utils.findRequiredViewAsType(source, R.id.live_info_duration, "field 'mLiveInfo'", TextView.class);
    target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_news_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.live_author_image, "field 'mUserImage'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.live_author_name, "field 'mUserName'", TextView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.live_user_info, "field 'mUserInfoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardView = null;
    target.mLiveImage = null;
    target.mLiveInfo = null;
    target.mLiveStatusBar = null;
    target.mTitleView = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserInfoLayout = null;

    // Dropping the reference lets the target be collected even while this binding object is still
    // held.
    this.target = null;
  }
}
