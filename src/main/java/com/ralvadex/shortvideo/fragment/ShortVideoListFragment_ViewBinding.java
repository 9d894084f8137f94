/*
 * Binds three views from an inflated layout into a ShortVideoListFragment's fields, then clears
 * them. The constructor looks each view up by id through ButterKnife, which throws if a view is
 * missing or has the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.ralvadex.shortvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;

public class ShortVideoListFragment_ViewBinding<T extends ShortVideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShortVideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'mRecyleview'", RecyclerView.class);
    target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_person_loading_view, "field 'loadingView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyleview = null;
    target.mYcRefreshLayout = null;
    target.loadingView = null;

    // Clearing target is what makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;
  }
}
