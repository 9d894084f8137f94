/*
 * Looks up the dealers RecyclerView and the root LinearLayout of a CurrencyDealersListActivity
 * inside the given source view and stores them in the activity's fields; unbind later nulls those
 * fields and drops the target. The constructor must run first and unbind only once, because a
 * second unbind finds the target already null and throws IllegalStateException.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.clues.R;

/**
 * Binds the views of a CurrencyDealersListActivity by id and its click handlers; unbind clears them again.
 */
public class CurrencyDealersListActivity_ViewBinding<T extends CurrencyDealersListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CurrencyDealersListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clues_rv_dealers_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.mRootView = null;
        // Nulling the target is what makes any later unbind call fail fast.
        this.target = null;
    }
}
