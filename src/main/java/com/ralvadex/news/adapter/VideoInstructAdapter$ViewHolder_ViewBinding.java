/*
 * Sets the holder's image and title fields from the views with ids video_img and car_video_title
 * in the source view, and nulls them in unbind. A second unbind throws because target is already
 * null.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VideoInstructAdapter$ViewHolder_ViewBinding<T extends VideoInstructAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoInstructAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These ids differ from the guide adapters' rows, so the layout that VideoInstructAdapter
    // inflates must contain exactly these two ids.
    target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'mIvVideoBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.car_video_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvVideoBg = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
