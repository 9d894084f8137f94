/*
 * Puts the series cards of a description into a MultiTypeAdapter by delegating to one
 * CarSummaryItemView built with the given listener. onCreateViewHolder inflates that view's layout
 * into a RecycleViewHolder. onBindViewHolder passes the holder, the bean and the holder's position
 * to bindCarSummary.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

/**
 * The series card of a car description in a MultiTypeAdapter, drawn as CarSummaryItemView draws
 * it; a tap goes to the listener.
 */
public class DescriptionDetailStyleBinder extends ItemViewBinder<MultiTypeCarDescriptionDetailStyleBean, RecycleViewHolder> {
    /**
     * Created once in the constructor and shared by every row this binder creates and binds.
     */
    private final CarSummaryItemView itemView;

    public DescriptionDetailStyleBinder(Context context, OnItemClickListener listener) {
        itemView = new CarSummaryItemView(context, listener);
    }

    @NonNull
    @Override
    protected RecycleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RecycleViewHolder(inflater.inflate(itemView.getItemViewLayoutId(), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecycleViewHolder holder, @NonNull MultiTypeCarDescriptionDetailStyleBean item) {
        // getPosition(holder) gives the holder's position in the adapter at the time of the bind.
        itemView.bindCarSummary(holder, item, getPosition(holder));
    }
}
