/*
 * Binding class that fills and clears TabColumnItemView's single RecyclerView field for
 * ButterKnife.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TabColumnItemView_ViewBinding<T extends TabColumnItemView> implements Unbinder {
  protected T target;

  /**
   * The lookup throws if recycle_view is missing or is not a RecyclerView, so initView fails
   * before it configures the list.
   */
  @UiThread
  public TabColumnItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Nulls the field and the target; calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
