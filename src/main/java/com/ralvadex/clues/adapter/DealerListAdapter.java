/*
 * Lists dealers the user can select for a price request, mixing tip rows with dealer rows.
 * getItemViewType returns 1 for beans flagged isTip and 0 for the rest, and buildViewHolder
 * inflates the tip layout or the dealer layout to match. fillViewHolder fills either the tip text
 * from the city name, or the dealer's check state, name, address and price drop. Taps on a dealer
 * row are passed to the registered OnVendorClickListener.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GetVendorListBean> vendors;
    private final LayoutInflater inflater;
    private OnVendorClickListener listener;
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    /**
     * Read only when a tip row is bound, so a new value shows after the next bind, not right away.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealerItemViewHolder viewHolder = (DealerItemViewHolder)holder;
        fillViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * The given list is used as it is and may be null, in which case no rows are shown.
     */
    public DealerListAdapter(Context context, List<GetVendorListBean> vendors) {
        this.context = context;
        this.vendors = vendors;
        inflater = LayoutInflater.from(context);
    }

    public interface OnVendorClickListener {
        void onVendorClick(GetVendorListBean bean);
    }

    public void setListener(OnVendorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [tip, dealer, dealer] gives types 1, 0, 0, so the first row gets the
        // tip layout.
        return vendors.get(position).isTip ? 1 : 0;
    }

    public DealerItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Both layouts share DealerItemViewHolder, and findViewById leaves views missing from the
        // chosen layout as null. So tip rows may only touch askPriceTipView, and dealer rows only
        // the other fields.
        View view = viewType == 0 ? LayoutInflater.from(context).inflate(R.layout.clues_adapter_dealer_item, parent, false)
                : LayoutInflater.from(context).inflate(R.layout.clues_adapter_price_ask_tip, parent, false);
        return new DealerItemViewHolder(view);
    }

    public void fillViewHolder(DealerItemViewHolder holder, final int position) {
        final GetVendorListBean vendor = vendors.get(position);
        if (vendor == null || vendor.isTip) {
            // A null city name is inserted as an empty string, so the tip never reads "null".
            holder.askPriceTipView.setText(String.format("以下城市经销商可售卖%s，供您询价", cityName == null ? "" : cityName));
        } else {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setListener may be called after rows
                    // are bound.
                    if (listener != null) {
                        listener.onVendorClick(vendor);
                    }
                }
            });
            holder.selectBox.setChecked(vendor.isSelect);
            holder.nameView.setText(vendor.getVenderName());
            holder.addressView.setText(vendor.getAddr());
            // Both branches reset the text and the left drawable, since a reused holder may still
            // show the previous dealer's price drop.
            if (TextUtils.isEmpty(vendor.getDownPrice())) {
                holder.priceDownView.setText("");
                holder.priceDownView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.priceDownView.setText(vendor.getDownPrice());
                holder.priceDownView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.clues_xuanche_ico_down), null, null, null);
            }
        }
    }

    public void setVendors(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    class DealerItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        CheckBox selectBox;
        TextView nameView, addressView, priceDownView, askPriceTipView;

        public DealerItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.clues_rl_item);
            selectBox = (CheckBox) itemView.findViewById(R.id.clues_item_cb);
            nameView = (TextView)itemView.findViewById(R.id.clues_item_name);
            addressView = (TextView)itemView.findViewById(R.id.clues_item_address);
            priceDownView = (TextView)itemView.findViewById(R.id.clues_item_down);
            askPriceTipView = (TextView) itemView.findViewById(R.id.clues_tv_ask_price_tip);
        }
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }
}
