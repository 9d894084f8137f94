/*
 * Binds the favorite row holder's car view from its layout and clears it again on unbind. The
 * constructor looks the view up as a required view of type FilterCarItemView, and unbind may run
 * only once per binding.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.FilterCarItemView;

public class CarFavoriteAdapter$FavoriteViewHolder_ViewBinding<T extends CarFavoriteAdapter.FavoriteViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarFavoriteAdapter$FavoriteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCarView = Utils.findRequiredViewAsType(source, R.id.carmodel_filter_car, "field 'mCarView'", FilterCarItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarView = null;

    this.target = null;
  }
}
