/*
 * Shows filtered car results, where each row's FilterCarItemView gets its bean, its position and
 * the shared click listener on every bind. ButterKnife.bind fills the holder's view field from the
 * annotated id. onCreateViewHolder inflates the row layout and, for view type 1, wraps it in a
 * FiltrateCarItemAdView. setCars replaces the list without notifying. A listener set later reaches
 * a row only when that row is next bound.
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
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;
import com.ralvadex.carmodel.widget.home.FiltrateCarItemAdView;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectCarAdapter extends RecyclerView.Adapter<FilterSelectCarAdapter.FilterSelectViewHolder> {

    private Context context;
    private List<CarItemBean> cars;
    private CarItemListener itemClickListener;

    public FilterSelectCarAdapter(Context context, List<CarItemBean> cars) {
        // The empty list is replaced at once by the constructor argument, which may be null;
        // getItemCount treats null as zero rows.
        this.cars = new ArrayList<>();
        this.context = context;
        this.cars = cars;
    }

    public void setItemClickListener(CarItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public FilterSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_filter_car_item, parent, false);
        // View type 1 places the inflated row inside an ad container view; getItemViewType returns
        // 0 for every position, so the plain row is what gets built.
        if (viewType == 1) {
            FiltrateCarItemAdView ad = new FiltrateCarItemAdView(context);
            ad.addView(view);
            return new FilterSelectViewHolder(ad);
        }
        return new FilterSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterSelectViewHolder holder, int position) {
        CarItemBean car = cars.get(position);
        holder.mCarView.setData(car);
        holder.mCarView.setPostion(position);
        holder.mCarView.setOnItemClickListener(itemClickListener);
    }

    public void setCars(List<CarItemBean> cars) {
        this.cars = cars;
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class FilterSelectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor, through the matching
         * FilterSelectViewHolder_ViewBinding class.
         */
        @BindView(R2.id.carmodel_filter_car)
        FilterCarItemView mCarView;
        public View rootView;

        public FilterSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

    }

}
