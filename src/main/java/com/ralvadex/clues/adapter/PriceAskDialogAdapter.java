/*
 * Shows a list of dealer beans in two row kinds: tip rows (isTip) inflate the tip layout and only
 * get a fixed heading, while the others inflate the dealer layout and are filled through
 * VendorRowHolder.bindVendor. The list and the sort flag are set from outside, and each setter
 * redraws every row. Taps never change the list here; they go to the VendorActionListener, so the
 * owner must update a bean's selected flag and notify again before the check box changes.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

/**
 * The dealers of the ask-price dialog: selection is the vendor's selected flag (1 selected). A
 * tap on a row asks the listener to (de)select it, a tap on its phone to call it.
 */
public class PriceAskDialogAdapter extends RecyclerView.Adapter<VendorRowHolder> {

    /**
     * Callbacks for dealer rows only; tip rows never get click handlers.
     */
    public interface VendorActionListener {
        void onVendorSelected(GetVendorListBean bean);

        void onVendorCall(GetVendorListBean bean);
    }

    private final Context context;
    /**
     * Kept by reference and null until setData; getItemCount treats null as empty, but
     * getItemViewType and onBindViewHolder assume a non-null list that holds the position.
     */
    private List<GetVendorListBean> vendors;
    private String vendorSort;
    private VendorActionListener listener;

    public PriceAskDialogAdapter(Context context) {
        this.context = context;
    }

    public void setOnVendorActionListener(VendorActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    /**
     * The order the list came in ("0" default, "1" nearest first); a nearest-first list shows each
     * dealer's distance tip.
     */
    public void setVendorSort(String vendorSort) {
        this.vendorSort = vendorSort;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a tip row and 0 a dealer row; onCreateViewHolder picks the layout from this
        // number.
        return vendors.get(position).isTip ? 1 : 0;
    }

    @Override
    public VendorRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the tip layout.
        return new VendorRowHolder(LayoutInflater.from(context).inflate(viewType == 0
                ? R.layout.clues_adapter_dealer_item : R.layout.clues_adapter_price_ask_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(VendorRowHolder holder, int position) {
        final GetVendorListBean vendor = vendors.get(position);
        if (vendor.isTip) {
            holder.tipView.setText("以下为其他城市经销商");
            // Returns early, so tip rows get no dealer fields, distance text or listeners.
            return;
        }
        holder.bindVendor(vendor, vendor.selected == 1);
        // Replaces the down-price text that bindVendor just set, but only for sort "1" with a
        // non-null text. Because bindVendor runs first on every bind, a recycled row never keeps
        // an earlier dealer's distance text.
        if ("1".equals(vendorSort) && vendor.getShowText() != null) {
            holder.priceDownView.setText(vendor.getShowText());
        }
        // Listeners are set again on each bind so they capture this position's vendor; the
        // listener field is read at click time, so one set after binding still works.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVendorSelected(vendor);
                }
            }
        });
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVendorCall(vendor);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }
}
