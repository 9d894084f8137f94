/*
 * Builds the multi-type list for the clue form by registering one delegate per card kind: car
 * info, name, phone, city, dealer, commit button, commit tips and transaction price. Each of the
 * eight delegates receives the same context and the same CardActionCallback, so actions raised
 * from any card reach one shared handler. Items are IBaseBean objects and rows use
 * RecycleViewHolder.
 */
package com.ralvadex.clues.adapter;

import presenter2.CarInfoItemAdapter;
import presenter2.CardActionCallback;
import presenter2.CityItemAdapter;
import presenter2.CommitItemAdapter;
import presenter2.CommitTipsItemAdapter;
import presenter2.DealerItemAdapter;
import presenter2.NameItemAdapter;
import presenter2.PhoneItemAdapter;
import presenter2.TransactionPriceDelegate;

import android.content.Context;

import com.ralvadex.clues.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CluesAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    public CluesAdapter(Context context, CardActionCallback callback) {
        super(context);
        addDelegate(new CarInfoItemAdapter(context, callback));
        addDelegate(new NameItemAdapter(context, callback));
        addDelegate(new PhoneItemAdapter(context, callback));
        addDelegate(new CityItemAdapter(context, callback));
        addDelegate(new DealerItemAdapter(context, callback));
        addDelegate(new CommitItemAdapter(context, callback));
        addDelegate(new CommitTipsItemAdapter(context, callback));
        addDelegate(new TransactionPriceDelegate(context, callback));
    }
}
