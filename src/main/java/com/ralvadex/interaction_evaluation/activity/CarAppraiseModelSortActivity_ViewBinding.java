/*
 * Wires the views of CarAppraiseModelSortActivity. The constructor looks up three required views
 * by id in the source view and assigns them to the activity's package-visible fields. unbind
 * clears those fields and drops the target reference, so a second call throws
 * IllegalStateException.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarAppraiseModelSortActivity_ViewBinding<T extends CarAppraiseModelSortActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarAppraiseModelSortActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAllCarSortTv = Utils.findRequiredViewAsType(source, R.id.interaction_evaluation_all_car_tv, "field 'mAllCarSortTv'", TextView.class);
    target.mAllCarSortRv = Utils.findRequiredViewAsType(source, R.id.interaction_evaluation_all_car_sort_rv, "field 'mAllCarSortRv'", RecyclerView.class);
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.interaction_evaluation_container_rl, "field 'mLoadingContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAllCarSortTv = null;
    target.mAllCarSortRv = null;
    target.mLoadingContainer = null;

    this.target = null;
  }
}
