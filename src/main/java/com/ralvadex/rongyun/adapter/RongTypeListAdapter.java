/*
 * Lists car series in a RecyclerView, each with a cover image, a name, an optional promotion label
 * and a reference price range, and passes the tapped item to a listener. The list starts empty.
 * setTypeList replaces it, addTypeList appends to it and clear empties it, and each of them
 * triggers a full refresh; null arguments are ignored. bindItem decides whether to show the
 * promotion label by parsing maxPromotion.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.ralvadex.rongyun.model.RongCarTyepBean;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class RongTypeListAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty ArrayList. setTypeList swaps in the caller's own list, and addTypeList
     * and clear then change that list in place, so it must support addAll and clear.
     */
    private List<RongCarTyepBean> typeList = new ArrayList<>();

    private OnTypeClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RongTypeVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setTypeList(List<RongCarTyepBean> typeList) {
        if (typeList != null) {
            this.typeList = typeList;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without checking for duplicates; an item passed twice appears twice.
     */
    public void addTypeList(List<RongCarTyepBean> typeList) {
        if (typeList != null) {
            this.typeList.addAll(typeList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (this.typeList != null) {
            this.typeList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Same count as getItemCount; the shown methods never set typeList to null.
     */
    public int getTypeCount() {
        return this.typeList.size();
    }

    public RongTypeVH inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.rong_car_type_list_item, parent, false);
        return new RongTypeVH(itemView);
    }

    public void bindItem(RongTypeVH holder, int position) {
        final RongCarTyepBean typeBean = typeList.get(position);
        ImageLoaderFacade.load(typeBean.coverImg).into(holder.rongIvImage);
        holder.rongTvCarName.setText(typeBean.csName);
        double promotionNum = 0;

        // The label shows only when maxPromotion parses to a non-zero number. For example, "1.5"
        // shows "1.5万" and "0" hides the label. A null or non-numeric value throws inside
        // parseDouble, and the catch below also hides the label.
        try {
            promotionNum = Double.parseDouble(typeBean.maxPromotion);
            if (promotionNum == 0) {
                holder.rongTvDownPrice.setVisibility(View.GONE);
            } else {
                holder.rongTvDownPrice.setVisibility(View.VISIBLE);
                // The original string is used, not the parsed number, so "1.50" shows as "1.50万".
                holder.rongTvDownPrice.setText(typeBean.maxPromotion + "万");
            }
        } catch (Throwable e) {
            holder.rongTvDownPrice.setVisibility(View.GONE);
            e.printStackTrace();
        }
        // The two strings are joined as written; for example, "10.5" and "15.8" give "10.5-15.8".
        holder.rongTvPrice.setText(typeBean.minReferPrice + "-" + typeBean.maxReferPrice);
        // A new listener on each bind captures this row's bean, so a recycled row reports the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onTypeSelected(typeBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // typeList is never null in the shown code, so this guard always takes the size branch.
        return typeList == null ? 0 : typeList.size();
    }

    public void setOnItemClickListener(OnTypeClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnTypeClickListener {
        void onTypeSelected(RongCarTyepBean typeBean);
    }


    class RongTypeVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.rong_iv_image)
        ImageView rongIvImage;
        @BindView(R2.id.centerlien)
        View centerlien;
        @BindView(R2.id.rong_tv_car_name)
        TextView rongTvCarName;
        @BindView(R2.id.rong_tv_down_price)
        TextView rongTvDownPrice;
        @BindView(R2.id.rong_tv_price_name)
        TextView rongTvPriceName;
        @BindView(R2.id.rong_tv_price)
        TextView rongTvPrice;

        RongTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
