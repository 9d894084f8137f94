/*
 * Shows a caller-built mix of group headers and car rows in one RecyclerView: a CarGroupBean at a
 * position marks a header, and anything else is cast to ThreeLevelCarBean. The view type is the
 * layout id, which is inflated directly and used by ViewHolder to find the right child views. A
 * car row shows year and name, either a formatted price or a fixed label with the price below it,
 * and gear details. Only car rows report clicks, by flat position, to the listener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarGroupBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTypesDetailAdapter extends RecyclerView.Adapter {
    private static final String TAG = "CarTypesDetailAdapter";
    // View types double as the layout resource ids inflated for them.
    public static final int GROUP_LAYOUT = R.layout.carmodel_item_detail_group;
    public static final int ITEM_LAYOUT = R.layout.carmodel_selector_detail_item;
    private Context context;
    /**
     * Owned by the adapter: setItems copies entries into it, while getItems hands out this same
     * list.
     */
    private List<Object> items = new ArrayList();
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick(int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public CarTypesDetailAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Copies the caller's entries rather than keeping the list itself, so later changes to the
     * argument do not reach the adapter.
     */
    public void setItems(List<Object> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(i, viewGroup, false);
        return new ViewHolder(inflate, i);
    }

    public void bindItem(ViewHolder viewHolder, final int i) {
        if (getItemViewType(i) == GROUP_LAYOUT) {
            viewHolder.titleText.setText(((CarGroupBean) this.items.get(i)).getGroupName());
        } else {
            ThreeLevelCarBean threeLevelCarBean = (ThreeLevelCarBean) this.items.get(i);
            // The year is followed by a fixed suffix and a space, then the car name.
            viewHolder.contentText.setText(threeLevelCarBean.getYear() + "款 " + threeLevelCarBean.getCarName());
            viewHolder.priceText.setText(formatPrice(threeLevelCarBean.getReferPrice()));
            // Status "2" replaces the price with a fixed label and shows the formatted reference
            // price in the extra text. Other statuses hide that text with GONE, which has to be
            // reset each time because holders are recycled.
            if ("2".equalsIgnoreCase(threeLevelCarBean.getSaleStatus())) {
                viewHolder.priceText.setText("停销");
                viewHolder.offsalePriceText.setVisibility(View.VISIBLE);
                viewHolder.offsalePriceText.setText("指导价:" + formatPrice(threeLevelCarBean.getReferPrice()));
            } else {
                viewHolder.offsalePriceText.setVisibility(View.GONE);
                viewHolder.priceText.setText(formatPrice(threeLevelCarBean.getReferPrice()));
            }
            viewHolder.describeText.setText(StringUtils.nullToEmpty(threeLevelCarBean.getTranAndGearNum()));
            // Header rows get no click listener, so only car positions reach the listener, as
            // captured at bind time.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CarTypesDetailAdapter.this.itemClickListener != null) {
                        CarTypesDetailAdapter.this.itemClickListener.onClick(i);
                    }
                }
            });
        }
    }

    /**
     * Empty input gives a fixed placeholder. Text that already contains the unit character is
     * returned as is; otherwise the unit is appended, so "12.5" gains the suffix and "12.5" with
     * the suffix stays unchanged.
     */
    private String formatPrice(String str) {
        if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(str)) {
            return "暂无";
        }
        if (str.contains("万")) {
            return str;
        }
        return str + "万";
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i) instanceof CarGroupBean ? GROUP_LAYOUT : ITEM_LAYOUT;
    }

    /**
     * Returns the live backing list, not a copy; changes made through it appear only after a
     * notify call.
     */
    public List<Object> getItems() {
        return this.items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView describeText;
        public ImageView icon;
        public RelativeLayout itemLayout;
        public TextView offsalePriceText;
        public TextView priceText;
        public int viewType;
        public TextView titleText;

        /**
         * Header holders find only the title and the layout, which leaves the content, price,
         * description and off-sale fields null.
         */
        public ViewHolder(View view, int i) {
            super(view);
            this.viewType = i;
            if (this.viewType == CarTypesDetailAdapter.GROUP_LAYOUT) {
                this.titleText = (TextView) view.findViewById(R.id.tv_detail_title);
                this.itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);
            } else if (this.viewType == CarTypesDetailAdapter.ITEM_LAYOUT) {
                this.titleText = (TextView) view.findViewById(R.id.tv_detail_title);
                this.contentText = (TextView) view.findViewById(R.id.tv_detail_content);
                this.priceText = (TextView) view.findViewById(R.id.tv_content_price);
                this.describeText = (TextView) view.findViewById(R.id.tv_content_describe);
                this.offsalePriceText = (TextView) view.findViewById(R.id.tv_offsale_price);
                this.itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);
            }
        }
    }
}
