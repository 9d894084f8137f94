/*
 * Binds ShortVideoDetailFragment's back button, list, refresh layout, content frame and cover
 * image by view id. It also attaches a debounced click listener to the back button that calls
 * target.back(). unbind clears the fields and detaches that listener.
 */
package com.ralvadex.shortvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;

public class ShortVideoDetailFragment_ViewBinding<T extends ShortVideoDetailFragment> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public ShortVideoDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'back'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // The back view is kept so unbind can remove its listener. That listener captures target.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFrameLayout'", FrameLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Like every unbind here, this may only run once and throws on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFrameLayout = null;
    target.mIvCover = null;

    // Removing the listener stops later clicks from calling back() on a fragment whose views have
    // been cleared.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
