/*
 * Binds ItemNakedCarPriceView's RecyclerView and line view fields by resource id and clears them
 * again. The constructor looks up both required views in the source view and assigns them to the
 * target's package-private fields. unbind nulls those fields and drops the target, and a second
 * unbind throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemNakedCarPriceView_ViewBinding<T extends ItemNakedCarPriceView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemNakedCarPriceView_ViewBinding(T target, View source) {
    this.target = target;

    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardRecyclerView = null;
    target.mLine = null;

    this.target = null;
  }
}
