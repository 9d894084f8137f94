/*
 * Binds and clears RankReducePriceFragment's four view fields. The constructor finds each view by
 * id in the root view, throwing if a view is missing or has the wrong type, and unbind sets them
 * back to null.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class RankReducePriceFragment_ViewBinding<T extends RankReducePriceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RankReducePriceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The text argument names the field in the error raised when the id is absent or the view is
    // not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_reduce_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.carmodel_reduce_fl_listcontent, "field 'mContent'", FrameLayout.class);
    target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_reduce_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_count, "field 'mTvCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mContent = null;
    target.mBPRefreshLayout = null;
    target.mTvCount = null;

    this.target = null;
  }
}
