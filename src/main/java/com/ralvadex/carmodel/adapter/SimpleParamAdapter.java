/*
 * Registers, in a fixed order, every delegate used to render the simple parameter list, one for
 * each kind of row (headers, series, titles, engine, images, options, links, seats and others).
 * The trailing comments number the registration order, so any new delegate is best appended at the
 * end, keeping the existing numbering stable.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.delegate.EngineDelegate;
import com.ralvadex.carmodel.delegate.GoodBadDelegate;
import com.ralvadex.carmodel.delegate.ParamImageDelegate;
import com.ralvadex.carmodel.delegate.ParamHeaderDelegate;
import com.ralvadex.carmodel.delegate.ParamLinkDelegate;
import com.ralvadex.carmodel.delegate.ParamOptionDelegate;
import com.ralvadex.carmodel.delegate.ParamSeriesDelegate;
import com.ralvadex.carmodel.delegate.ParamTitleDelegate;
import com.ralvadex.carmodel.delegate.ParamTitleDelegate2;
import com.ralvadex.carmodel.delegate.SecondTitleDelegate;
import com.ralvadex.carmodel.delegate.SeatsDelegate;
import com.ralvadex.carmodel.delegate.SuvDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class SimpleParamAdapter extends MultiRecycleAdapter<IBaseBean, RecycleViewHolder> {

    public SimpleParamAdapter(Context context) {
        super(context);
        addDelegate(new ParamHeaderDelegate(context));//0
        addDelegate(new ParamSeriesDelegate(context));//1
        addDelegate(new ParamTitleDelegate2(context));//2
        addDelegate(new GoodBadDelegate());//3
        addDelegate(new ParamTitleDelegate());//4
        addDelegate(new EngineDelegate(context));//5
        addDelegate(new SecondTitleDelegate());//6
        addDelegate(new ParamImageDelegate(context));//7
        addDelegate(new ParamOptionDelegate(context));//8
        addDelegate(new ParamLinkDelegate(context));//9
        addDelegate(new SeatsDelegate(context));//10
        // Registered twelfth, after the delegate numbered 10, so by that numbering it takes the
        // next slot, 11.
        addDelegate(new SuvDelegate(context));
    }
}
