/*
 * Binds the list view's RecyclerView field by id, requiring it to exist with that type, and clears
 * it on unbind. unbind throws IllegalStateException once the bindings are already cleared.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceDetailListView_ViewBinding<T extends InvoiceDetailListView> implements Unbinder {
    protected T target;

    @UiThread
    public InvoiceDetailListView_ViewBinding(T target, View source) {
        this.target = target;

        target.mRlvInvoice = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_car_price, "field 'mRlvInvoice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlvInvoice = null;

        this.target = null;
    }
}
