/*
 * Lists favorited car items in a RecyclerView, and each row is rendered by a FilterCarItemView
 * that receives the bean and its position. Taps and long presses on a row are forwarded with the
 * row view and bean to an optional action listener. setItems replaces the list reference without
 * notifying, so callers refresh the view themselves.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款收藏的adapter
 */
public class CarFavoriteAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; setItems may replace it with null, which getItemCount treats as zero rows.
     */
    private List<CarItemBean> items = new ArrayList<>();
    private Context context;

    public CarFavoriteAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CarItemBean> items) {
        this.items = items;
    }


    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // attaches rows itself.
        return new FavoriteViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_filter_car_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((FavoriteViewHolder) holder, position);
    }

    public void bindViewHolder(FavoriteViewHolder holder, final int position) {
        // The bean is fetched at bind time and captured by both listeners, so a tap reports the
        // bean the row was last bound with.
        final CarItemBean bean = this.items.get(position);
        holder.mCarView.setData(bean);
        holder.mCarView.setPostion(position);
        holder.rootView.setOnClickListener(v -> {
            if(actionListener != null){
                actionListener.onItemClick(holder.rootView, bean);
            }
        });
        holder.rootView.setOnLongClickListener(v -> {
            if(actionListener != null){
                actionListener.onItemLongClick(holder.rootView, bean);
            }
            // Returning true consumes the long press, so no normal click is also delivered for it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Read when an event happens, so it can be set or cleared after rows are bound.
     */
    private OnFavoriteActionListener actionListener;

    public OnFavoriteActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(OnFavoriteActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnFavoriteActionListener{
        void onItemClick(View rootView, CarItemBean bean);
        void onItemLongClick(View rootView, CarItemBean bean);
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carmodel_filter_car)
        FilterCarItemView mCarView;
        public View rootView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            // Fills mCarView through the matching view binding; rootView is the whole row and
            // takes both listeners.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
