/*
 * Shows a list of dealers in rows filled by VendorRowHolder.bindVendor, then sets the shared
 * button text and, for dealers without a down price, the shared hint. Row taps and phone taps are
 * passed to the listener, which decides what selecting or calling means; setData redraws at once.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

/**
 * The dealers of the test-drive form: a tap on a row asks the listener to (de)select the dealer
 * (isSelect), a tap on its phone to call it. The check box carries the button text, and a dealer
 * without a price cut shows the dealer hint.
 */
public class OrderDriverAdapter extends RecyclerView.Adapter<VendorRowHolder> {

    public interface OnVendorClickListener {
        void toggleVendorSelection(GetVendorListBean vendor);

        void callVendor(GetVendorListBean vendor);
    }

    private final Context context;
    private List<GetVendorListBean> vendors;
    private OnVendorClickListener listener;
    /**
     * Empty by default, so rows get empty text until the setters run; these setters do not redraw,
     * so call them before setData or notify afterwards.
     */
    private String dealerHint = "";
    private String buttonText = "";

    public OrderDriverAdapter(Context context, List<GetVendorListBean> vendors) {
        this.context = context;
        this.vendors = vendors;
    }

    public void setListener(OnVendorClickListener listener) {
        this.listener = listener;
    }

    public void setDealerHint(String dealerHint) {
        this.dealerHint = dealerHint;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setData(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public VendorRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VendorRowHolder(LayoutInflater.from(context).inflate(R.layout.clues_adapter_dealer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VendorRowHolder holder, int position) {
        final GetVendorListBean vendor = vendors.get(position);
        // isSelect is read at bind time, so a change to it shows only after the row is rebound,
        // for example through setData or a notify call.
        holder.bindVendor(vendor, vendor.isSelect);
        holder.selectBox.setText(buttonText);
        // Only an empty or null down price sets the hint; otherwise priceDownView is not touched
        // here.
        if (TextUtils.isEmpty(vendor.getDownPrice())) {
            holder.priceDownView.setText(dealerHint);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets the tap;
                // the vendor is the one captured at this bind, and rebinding a recycled row
                // replaces both handlers.
                if (listener != null) {
                    listener.toggleVendorSelection(vendor);
                }
            }
        });
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callVendor(vendor);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }
}
