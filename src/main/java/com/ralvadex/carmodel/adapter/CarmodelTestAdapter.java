/*
 * Multi-type list adapter that registers only CarTestDelegate, so that delegate creates and binds
 * every row.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.delegate.CarTestDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class CarmodelTestAdapter extends MultiRecycleAdapter<IBaseBean,RecycleViewHolder> {

    public CarmodelTestAdapter(Context context) {
        super(context);
        addDelegate(new CarTestDelegate(context));
    }
}
