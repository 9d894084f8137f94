/*
 * Binds InteractionPersonalFragment's list, refresh layout and loading container by view id. If a
 * view is missing or has the wrong type, it fails with a message naming the field. unbind sets the
 * same fields back to null.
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

public class InteractionPersonalFragment_ViewBinding<T extends InteractionPersonalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InteractionPersonalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'mRecyleview'", RecyclerView.class);
    target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_person_loading_view, "field 'loadingView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can only run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyleview = null;
    target.mYcRefreshLayout = null;
    target.loadingView = null;

    this.target = null;
  }
}
