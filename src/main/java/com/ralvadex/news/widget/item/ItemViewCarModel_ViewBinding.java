/*
 * Connects an ItemViewCarModel to its RecyclerView and title TextView. The constructor finds both
 * required views in source and assigns them. unbind clears them and releases the target, and it
 * throws if called twice.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewCarModel_ViewBinding<T extends ItemViewCarModel> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewCarModel_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class.
    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
    target.mItemViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_item_view_car_model_title, "field 'mItemViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardRecyclerView = null;
    target.mItemViewTitle = null;

    this.target = null;
  }
}
