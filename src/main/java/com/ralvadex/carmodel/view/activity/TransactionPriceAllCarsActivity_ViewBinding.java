/*
 * Assigns the five view fields of TransactionPriceAllCarsActivity to views found in the inflated
 * layout and sets them back to null on unbind. The constructor runs through ButterKnife.bind in
 * the activity's onCreate, and unbind is called from its onDestroy.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class TransactionPriceAllCarsActivity_ViewBinding<T extends TransactionPriceAllCarsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TransactionPriceAllCarsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the view is missing or
        // has another type.
        target.mAllCarsRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_tp_all, "field 'mAllCarsRv'", RecyclerView.class);
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_tp_cl_loading, "field 'mLoadingContainer'", ViewGroup.class);
        target.llCitys = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_citys,"field 'llCitys'", LinearLayout.class);
        target.currentCity = Utils.findRequiredViewAsType(source, R.id.carmodel_current_city,"field 'currentCity'", TextView.class);
        target.carmodelCountry = Utils.findRequiredViewAsType(source, R.id.carmodel_country,"field 'carmodelCountry'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of repeating silently; target is set to null last so that
        // this check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAllCarsRv = null;
        target.mLoadingContainer = null;
        target.llCitys = null;
        target.currentCity = null;
        target.carmodelCountry = null;

        this.target = null;
    }
}
