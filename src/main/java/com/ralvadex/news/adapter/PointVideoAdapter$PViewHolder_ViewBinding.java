/*
 * Wires a PointVideoAdapter.PViewHolder's root layout, cover image, duration label and title label
 * from an inflated row, and clears them on unbind. Each lookup is by id with a type check and
 * fails if the view is missing. unbind nulls all four fields and then the target, so calling it
 * twice throws "Bindings already cleared." The target must stay set between the constructor and
 * unbind.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class PointVideoAdapter$PViewHolder_ViewBinding<T extends PointVideoAdapter.PViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PointVideoAdapter$PViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'mRootRl'", RelativeLayout.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.pointVideoCoverIv, "field 'mCoverIv'", ImageView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.pointVideoDurationTv, "field 'mDurationTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.pointVideoTitleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootRl = null;
    target.mCoverIv = null;
    target.mDurationTv = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
