/*
 * Connects the three views MyLiveFragment uses, found by id in the inflated layout, and sets them
 * back to null when the binding is released. Utils.findRequiredViewAsType fails at construction if
 * an id is missing or the view has the wrong type. unbind may be called only once, because a
 * second call throws IllegalStateException.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class MyLiveFragment_ViewBinding<T extends MyLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is checked against the given class, so a layout that gives container_rv some
    // other widget type fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing the fields twice is treated as a lifecycle error, which is why target is set to
    // null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, which is why its callbacks check
    // mBPRefreshLayout before use.
    target.mRecyclerView = null;
    target.mBPRefreshLayout = null;
    target.mLayout = null;

    this.target = null;
  }
}
