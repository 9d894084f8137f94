/*
 * Shows filtered car results as rows, or a single placeholder row with an empty-state message when
 * there are no results. getItemCount reports 1 for a null or empty list, so that placeholder row
 * exists. getItemViewType then gives type 2 to every position outside items, and
 * onCreateViewHolder inflates the empty layout for it. setItems replaces the list and redraws. A
 * placeholder height set with setEmptyHeight is applied only on the first placeholder bind.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

public class HomeCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final int layoutType;
    private List<CarItemBean> items;
    private CarItemListener clickListener;
    private Context context;
    /**
     * Created on the first placeholder bind and kept afterwards. Later placeholder binds skip
     * setup, so a height set after that first bind is not applied.
     */
    private Loading emptyLoading;
    /**
     * Zero means the placeholder keeps its layout's own height.
     */
    private int emptyHeight;

    public HomeCarListAdapter(Context context, int layoutType){
        this.layoutType = layoutType;
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {
        // Type 1 is a car row; type 2 is the placeholder, used for any position past the end of
        // items.
        if(items != null && position < items.size()){
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // Example: a null or empty list gives a count of 1, the placeholder; three cars give 3
        // with no placeholder.
        if(items == null || items.size()<1){
            return 1;
        }
        return items.size();
    }

    public void setItems(List<CarItemBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType){
            case 1:
                return new SelectHomeCarViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_filter_car_item,viewGroup,false));
            case 2:
            default:
                return new HomeNewCarsEmptyHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_home_empty_item,viewGroup,false));
        }

    }

    public void setEmptyHeight(int height){
        this.emptyHeight = height;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Same test as getItemViewType, so this branch receives exactly the placeholder positions.
        if(items == null || position >= items.size()) {
            HomeNewCarsEmptyHolder viewHolder = null;
            if (holder instanceof HomeNewCarsEmptyHolder) {
                viewHolder = (HomeNewCarsEmptyHolder) holder;
            }
            if (viewHolder != null && emptyLoading == null) {
                if (emptyHeight != 0) {
                    ViewGroup.LayoutParams params = viewHolder.frameLayout.getLayoutParams();
                    params.height = emptyHeight;
                    viewHolder.frameLayout.setLayoutParams(params);
                }
                emptyLoading = Loading.create(context, viewHolder.frameLayout);
                emptyLoading.setStatus(Loading.Status.EMPTY, "暂无相关车型\n请修改筛选方案", "");
            }
            return;
        }

        // Positions inside items have view type 1, so this holder was built as a
        // SelectHomeCarViewHolder.
        SelectHomeCarViewHolder viewHolder = (SelectHomeCarViewHolder) holder;
        final CarItemBean car = items.get(position);
        viewHolder.carView.setData(car);
        // The listener and position are set again on every bind, because a recycled view may last
        // have shown a different position.
        viewHolder.carView.setOnItemClickListener(clickListener);
        viewHolder.carView.setPostion(position);
    }

    public void setOnItemClickListener(CarItemListener listener){
        this.clickListener = listener;
    }

    public class HomeNewCarsEmptyHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;

        public HomeNewCarsEmptyHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.carmodel_home_buttom_fl);
        }
    }

    public class SelectHomeCarViewHolder extends RecyclerView.ViewHolder{
        FilterCarItemView carView;

        public SelectHomeCarViewHolder(View itemView) {
            super(itemView);
            carView = itemView.findViewById(R.id.carmodel_filter_car);
        }
    }
}
