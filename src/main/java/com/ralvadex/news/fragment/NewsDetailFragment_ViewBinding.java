/*
 * Connects the five views NewsDetailFragment reads — a root FrameLayout, a RelativeLayout for the
 * stick container, a RecyclerView, a BPRefreshLayout and a NewsMessageView — looking each one up
 * by id in the inflated layout. unbind sets all five back to null and then drops its reference to
 * the fragment, so a second call throws IllegalStateException.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.NewsMessageView;

public class NewsDetailFragment_ViewBinding<T extends NewsDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if the layout has no view with this id or gives
    // it another class. The layout must therefore contain root, container_stick, container_rv,
    // container_smart and message_txt with matching types.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLayout'", FrameLayout.class);
    target.mContainerStick = Utils.findRequiredViewAsType(source, R.id.container_stick, "field 'mContainerStick'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'mMessageView'", NewsMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Releasing twice is treated as a lifecycle error rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once cleared, the fragment's five view fields are null until it is bound again, so any code
    // that runs after unbind has to check them before use.
    target.mRootLayout = null;
    target.mContainerStick = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMessageView = null;

    this.target = null;
  }
}
