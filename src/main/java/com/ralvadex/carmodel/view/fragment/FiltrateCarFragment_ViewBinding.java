/*
 * Links the three view fields of a FiltrateCarFragment to the views with matching ids in an
 * inflated layout, then clears them again. The constructor looks up each id in source and casts
 * the view to the field's type, and it throws if a view is absent. unbind sets all three fields to
 * null and releases the target. A second unbind call throws.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class FiltrateCarFragment_ViewBinding<T extends FiltrateCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FiltrateCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_refresh_layout, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBPRefreshLayout = null;
    target.mFlLoading = null;

    // Dropping the target turns any later unbind call into the exception above.
    this.target = null;
  }
}
