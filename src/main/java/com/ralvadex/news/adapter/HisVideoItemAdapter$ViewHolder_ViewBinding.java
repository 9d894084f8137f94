/*
 * Connects a HisVideoItemAdapter.ViewHolder to the views inside its row. The constructor finds the
 * cover image, duration text and title text in the row view and stores them in the holder's
 * fields, and unbind clears those fields again.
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

public class HisVideoItemAdapter$ViewHolder_ViewBinding<T extends HisVideoItemAdapter.ViewHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public HisVideoItemAdapter$ViewHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    holder.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
    holder.mTvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTvVideoTime'", TextView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // A second unbind finds the holder already cleared and fails instead of passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.mIvVideoBg = null;
    holder.mTvVideoTime = null;
    holder.mTvTitle = null;

    this.holder = null;
  }
}
