/*
 * Binds ItemNewsSubImageView's cover image and count label by resource id and clears them again.
 * The constructor finds both required views in the source view with the expected types and stores
 * them on the target. unbind nulls both fields and the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemNewsSubImageView_ViewBinding<T extends ItemNewsSubImageView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemNewsSubImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.item_iv_news_single, "field 'mPicCoverView'", ImageView.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.item_image_count, "field 'mImageCount'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicCoverView = null;
    target.mImageCount = null;

    this.target = null;
  }
}
