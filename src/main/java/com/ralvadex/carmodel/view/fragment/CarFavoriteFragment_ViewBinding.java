/*
 * Fills CarFavoriteFragment's three view fields from a root view, failing with an error that names
 * the field when a required view is missing, and clears them again in unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarFavoriteFragment_ViewBinding<T extends CarFavoriteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarFavoriteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_favorite_bpr, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mLlContent'", ViewGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlContent = null;

    this.target = null;
  }
}
