/*
 * Shows car series grouped under brand headers. buildItems inserts a synthetic header bean,
 * flagged with setBrand(true), wherever the brand name changes. getItemViewType returns 1 for
 * those headers and 0 for series rows, and onCreateViewHolder and onBindViewHolder branch on that
 * value. A click on a series row passes its bean to OnItemClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.widget.SimpleSerialItemView;

import java.util.ArrayList;
import java.util.List;

public class SerialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SerialListBean> items;

    private Context context;

    private OnItemClickListener listener;

    public SerialListAdapter(Context context, List<SerialListBean> items) {
        this.context = context;
        this.items = buildItems(items);
    }

    /**
     * Leaves items null until setItems is called, and getItemCount then reports 0.
     */
    public SerialListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SerialListBean> list) {
        // Replaces the list without notifying, so the caller must refresh the RecyclerView
        // afterwards.
        items = buildItems(list);
    }

    /**
     * Builds a new list and never modifies the input. Null entries are dropped. Headers copy only
     * the brand id and name from the first item of each run.
     */
    private List<SerialListBean> buildItems(List<SerialListBean> list) {
        List<SerialListBean> serialListBeanList = new ArrayList<>();
        if (list == null) {
            return serialListBeanList;
        }
        String last = "";
        for (int i = 0; i < list.size(); i++) {
            SerialListBean item = list.get(i);
            if (item == null) {
                continue;
            }
            // Brand names are compared case-insensitively, and the branch on null avoids calling
            // equalsIgnoreCase on a null last. For example, brands A, a, B produce header A, item,
            // item, header B, item.
            if (last == null ? item.getBrandName() != null : !last.equalsIgnoreCase(item.getBrandName())) {
                last = item.getBrandName();
                SerialListBean brandItem = new SerialListBean();
                brandItem.setBrandId(item.getBrandId());
                brandItem.setBrandName(item.getBrandName());
                brandItem.setBrand(true);
                serialListBeanList.add(brandItem);
            }
            serialListBeanList.add(item);
        }
        return serialListBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BrandTipViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_brand_tip, parent, false));
        } else {
            return new CarModelViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_brand_model_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // buildItems already drops nulls, so this guard matters only if items is filled some other
        // way.
        SerialListBean item = items.get(position);
        if (item == null) {
            return;
        }
        if (getItemViewType(position) == 1) {
            BrandTipViewHolder brandHolder = (BrandTipViewHolder) holder;
            String brandName = item.getBrandName();
            brandHolder.brandText.setText(brandName == null ? "" : brandName);
        } else {
            CarModelViewHolder carHolder = (CarModelViewHolder) holder;
            // The bean itself is rewritten, with its white image URL passed through buildImageUrl
            // using "{0}" and "6" and its car count blanked, before the item view reads it.
            item.setWhiteImg(ImageUrlUtils.buildImageUrl(item.getWhiteImg(), "{0}", "6"));
            item.setCarNum("");
            carHolder.serialItem.setData(item);
            carHolder.serialItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler reports the bean captured at bind time.
                    listener.onClick(item);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        SerialListBean item = items.get(position);
        if (item == null) {
            // A null entry falls back to the series-row type.
            return  0;
        }
        return item.isBrand() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class BrandTipViewHolder extends RecyclerView.ViewHolder{
        TextView brandText;
        public BrandTipViewHolder(View itemView) {
            super(itemView);
            brandText = (TextView) itemView.findViewById(R.id.carmodel_textview_brand_tip);
        }
    }

    public class CarModelViewHolder extends RecyclerView.ViewHolder{
        SimpleSerialItemView serialItem;
        public CarModelViewHolder(View itemView) {
            super(itemView);
            serialItem = (SimpleSerialItemView) itemView.findViewById(R.id.carmodel_car_item);
        }
    }

    public interface OnItemClickListener{
        void onClick(SerialListBean carSerial);
    }
}
