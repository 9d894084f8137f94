/*
 * Binds three views of a CarModelNewsSubFragment to its fields when constructed, and clears them
 * in unbind. The constructor looks up each view by id in the source view and checks its type, so a
 * missing or mistyped view fails at bind time. unbind nulls the fields and the held target.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class CarModelNewsSubFragment_ViewBinding<T extends CarModelNewsSubFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelNewsSubFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_deatils_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_sd_container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.carmodel_stub_scroll_empty, "field 'mEmptyViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyViewStub = null;

    this.target = null;
  }
}
