package com.ralvadex.clues.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;

/**
 * A dealer row of the clue forms' dealer lists (layout clues_adapter_dealer_item): check box,
 * name, address, price cut and 400 number; or a tip row (clues_adapter_price_ask_tip).
 */
class VendorRowHolder extends RecyclerView.ViewHolder {
    final View itemLayout;
    final CheckBox selectBox;
    final TextView nameView;
    final TextView addressView;
    final TextView priceDownView;
    final TextView callView;
    final TextView tipView;

    VendorRowHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.clues_rl_item);
        selectBox = itemView.findViewById(R.id.clues_item_cb);
        nameView = itemView.findViewById(R.id.clues_item_name);
        addressView = itemView.findViewById(R.id.clues_item_address);
        priceDownView = itemView.findViewById(R.id.clues_item_down);
        callView = itemView.findViewById(R.id.clues_item_call);
        tipView = itemView.findViewById(R.id.clues_tv_ask_price_tip);
    }

    /**
     * Fills a dealer row; the call button shows only for a dealer with a 400 number.
     */
    void bindVendor(GetVendorListBean vendor, boolean selected) {
        selectBox.setChecked(selected);
        nameView.setText(vendor.getVenderName());
        addressView.setText(vendor.getAddr());
        priceDownView.setText(vendor.getDownPrice());
        callView.setVisibility(vendor.getTel400() == null || vendor.getTel400().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
