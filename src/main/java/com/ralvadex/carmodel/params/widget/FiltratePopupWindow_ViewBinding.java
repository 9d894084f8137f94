/*
 * Binds FiltratePopupWindow's title text, grid RecyclerView, single-toggle text and close text
 * from its inflated layout. Each lookup throws if the view with that id is missing or has a
 * different type, so the layout must contain all four. unbind nulls each field and then the
 * target, and a second call throws IllegalStateException because the target is already gone.
 */
package com.ralvadex.carmodel.params.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class FiltratePopupWindow_ViewBinding<T extends FiltratePopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public FiltratePopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvConfigTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_config_title, "field 'mTvConfigTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_config_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvConfig = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_config, "field 'mTvConfig'", TextView.class);
    target.mTvConfigClose = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_config_close, "field 'mTvConfigClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvConfigTitle = null;
    target.mRecyclerView = null;
    target.mTvConfig = null;
    target.mTvConfigClose = null;

    this.target = null;
  }
}
