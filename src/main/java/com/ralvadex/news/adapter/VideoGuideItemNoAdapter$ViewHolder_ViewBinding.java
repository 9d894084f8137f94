/*
 * Sets the holder's image and title fields from views found in the source view, then clears them
 * again in unbind. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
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

public class VideoGuideItemNoAdapter$ViewHolder_ViewBinding<T extends VideoGuideItemNoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGuideItemNoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // source layout must hold both ids with these view classes.
    target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
