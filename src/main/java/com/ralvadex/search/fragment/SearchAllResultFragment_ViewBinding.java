/*
 * Binds the fragment's refresh layout, result list and bottom float view from the inflated layout,
 * and clears them again on unbind.
 */
package com.ralvadex.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.view.BottomFloatView;

public class SearchAllResultFragment_ViewBinding<T extends SearchAllResultFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchAllResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type, so the layout
    // must contain all three views.
    target.refreshResult = Utils.findRequiredViewAsType(source, R.id.search_container_smart, "field 'refreshResult'", BPRefreshLayout.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.search_rv_result, "field 'mRvResult'", RecyclerView.class);
    target.bottomFloat = Utils.findRequiredViewAsType(source, R.id.bottom_float, "field 'bottomFloat'", BottomFloatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshResult = null;
    target.mRvResult = null;
    target.bottomFloat = null;

    // Dropping target makes any later unbind call throw, and the binding no longer holds the
    // fragment.
    this.target = null;
  }
}
