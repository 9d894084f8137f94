/*
 * Fills the RecyclerView field of an InvoiceRecommendListView from a view tree and clears it on
 * unbind. The constructor must run first, and unbind succeeds only once.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceRecommendListView_ViewBinding<T extends InvoiceRecommendListView> implements Unbinder {
    protected T target;

    @UiThread
    public InvoiceRecommendListView_ViewBinding(T t, View view) {
        this.target = t;
        // Throws if the id is absent or the view is not a RecyclerView, so a layout change fails
        // here rather than at first use of the field.
        t.mRlvRecommend = Utils.findRequiredViewAsType(view, R.id.carmodel_rlv_recommend, "field 'mRlvRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mRlvRecommend = null;
            this.target = null;
        }
    }
}
