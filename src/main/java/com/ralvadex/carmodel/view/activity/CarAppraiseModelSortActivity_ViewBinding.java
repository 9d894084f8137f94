/*
 * Looks up CarAppraiseModelSortActivity's all-cars text, model list and loading container by id
 * from a source view and assigns them to the activity's fields. Each lookup requires a view of the
 * given type and names the field when it fails. unbind(), reached through the Unbinder the
 * activity keeps and calls in onDestroy, clears the three fields and the target, and throws
 * IllegalStateException if called twice.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarAppraiseModelSortActivity_ViewBinding<T extends CarAppraiseModelSortActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarAppraiseModelSortActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mAllCarSortTv = Utils.findRequiredViewAsType(source, R.id.carmodel_all_car_tv, "field 'mAllCarSortTv'", TextView.class);
        target.mAllCarSortRv = Utils.findRequiredViewAsType(source, R.id.carmodel_all_car_sort_rv, "field 'mAllCarSortRv'", RecyclerView.class);
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container_rl, "field 'mLoadingContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllCarSortTv = null;
        target.mAllCarSortRv = null;
        target.mLoadingContainer = null;

        this.target = null;
    }
}
