/*
 * Binds and clears the mCarView field of a FilterSelectViewHolder in the form Butter Knife's
 * Unbinder expects. The constructor finds the view with id carmodel_filter_car under the source
 * view and checks that it is a FilterCarItemView. unbind nulls both the field and the target, so a
 * second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.FilterCarItemView;

public class FilterSelectCarAdapter$FilterSelectViewHolder_ViewBinding<T extends FilterSelectCarAdapter.FilterSelectViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FilterSelectCarAdapter$FilterSelectViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mCarView = Utils.findRequiredViewAsType(source, R.id.carmodel_filter_car, "field 'mCarView'", FilterCarItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCarView = null;
        this.target = null;
    }
}
