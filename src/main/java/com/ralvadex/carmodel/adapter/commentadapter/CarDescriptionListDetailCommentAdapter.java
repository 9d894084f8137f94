/*
 * Builds the adapter for a car description detail list. The superclass constructor first registers
 * the comment row kinds, and then three more bean classes are registered, each with its own
 * binder. The click listener passed in is shared by the superclass binders and by the item and
 * style binders here. The feature binder gets only the context.
 */
package com.ralvadex.carmodel.adapter.commentadapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.multi_type_adapter.DescriptionDetailStyleBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarFeatureItemBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;

public class CarDescriptionListDetailCommentAdapter extends CommentAdapter {
    public CarDescriptionListDetailCommentAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
        // These registrations run after super() returns, so they add to the row kinds the
        // superclass has already set up.
        register(MultiTypeCarListDetailItemBean.class, new CarDescriptionItemAdapter(context, onItemClickListener));
        register(MultiTypeCarListDetailCarFeatureItemBean.class, new CarFeatureItemBinder(context));
        register(MultiTypeCarDescriptionDetailStyleBean.class, new DescriptionDetailStyleBinder(context, onItemClickListener));
    }
}
