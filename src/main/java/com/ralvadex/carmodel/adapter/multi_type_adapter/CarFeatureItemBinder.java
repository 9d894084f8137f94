/*
 * Adapts CarDescriptionContentItemView to the ItemViewBinder API so that remark beans can sit in a
 * MultiTypeAdapter. One CarDescriptionContentItemView serves every row of the binder:
 * onCreateViewHolder inflates its layout, and onBindViewHolder passes the holder, the bean and the
 * holder's position to its convert method.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * The remark row of a car description in a MultiTypeAdapter, drawn as CarDescriptionContentItemView
 * draws it.
 */
public class CarFeatureItemBinder extends ItemViewBinder<MultiTypeCarListDetailCarFeatureItemBean, RecycleViewHolder> {
    /**
     * CarDescriptionContentItemView has no fields, so one shared instance can serve every row.
     */
    private final CarDescriptionContentItemView itemView;

    public CarFeatureItemBinder(Context context) {
        itemView = new CarDescriptionContentItemView(context);
    }

    @NonNull
    @Override
    protected RecycleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RecycleViewHolder(inflater.inflate(itemView.getItemViewLayoutId(), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecycleViewHolder holder, @NonNull MultiTypeCarListDetailCarFeatureItemBean item) {
        // No state-type check runs here; the binder is chosen by bean class, and the bean is
        // already of the type convert casts to.
        itemView.convert(holder, item, getPosition(holder));
    }
}
