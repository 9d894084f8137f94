/*
 * Shows car prices through a single CarPriceDelegate. It exposes that delegate's click listener so
 * the caller can read or replace how a price selection is handled.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.delegate.CarPriceDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class SimpleParamPopCarPriceAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    /**
     * Kept in a field because the listener getter and setter forward to this same delegate
     * instance.
     */
    private final CarPriceDelegate delegate;

    public SimpleParamPopCarPriceAdapter(Context context) {
        super(context);
        delegate = new CarPriceDelegate(context);
        addDelegate(delegate);
    }
    public CarPriceDelegate.CarClickListener getOnPriceSelectListener() {
        if(delegate != null){
            return delegate.getListener();
        }
        return null;
    }

    public void setOnPriceSelectListener(CarPriceDelegate.CarClickListener listener) {
        if(delegate != null){
            // The listener is stored on the delegate, so rows bound after this call use the new
            // listener.
            delegate.setListener(listener);
        }
    }
}
