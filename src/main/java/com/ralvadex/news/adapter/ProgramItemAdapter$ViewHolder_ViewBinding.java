/*
 * Wires a ProgramItemAdapter.ViewHolder's cover image, episode label and title label from an
 * inflated row, and clears them on unbind. Each lookup is by id with a type check and fails if the
 * view is missing. unbind nulls the three fields and then the target, so a second call throws
 * "Bindings already cleared."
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

public class ProgramItemAdapter$ViewHolder_ViewBinding<T extends ProgramItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProgramItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
    target.mTvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTvVideoTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvVideoBg = null;
    target.mTvVideoTime = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
