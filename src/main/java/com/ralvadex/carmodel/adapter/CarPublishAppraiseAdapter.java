/*
 * Sets up a MultiRecycleAdapter over IBaseBean items by registering a CarInfoDelegate and an
 * AppraiseVideoBinder in its constructor, each built with the same context. All row handling is
 * left to those two delegates and the base class.
 */
package com.ralvadex.carmodel.adapter;

import presenter2.AppraiseVideoBinder;

import android.content.Context;

import com.ralvadex.carmodel.delegate.CarInfoDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class CarPublishAppraiseAdapter extends MultiRecycleAdapter<IBaseBean,RecycleViewHolder> {

    public CarPublishAppraiseAdapter(Context context) {
        super(context);
        addDelegate(new CarInfoDelegate(context));
        addDelegate(new AppraiseVideoBinder(context));
    }


}
