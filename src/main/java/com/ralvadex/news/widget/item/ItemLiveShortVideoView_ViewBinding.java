/*
 * ButterKnife binder for ItemLiveShortVideoView: the constructor locates the cover image, the
 * title text and the card view by id and assigns them to the target. Each view is required and
 * type-checked. unbind releases those three fields and the target, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemLiveShortVideoView_ViewBinding<T extends ItemLiveShortVideoView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemLiveShortVideoView_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.live_shortvideo_img, "field 'mImageView'", ImageView.class);
    target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mLiveTitle'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.live_image_layout, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mLiveTitle = null;
    target.mCardView = null;

    this.target = null;
  }
}
