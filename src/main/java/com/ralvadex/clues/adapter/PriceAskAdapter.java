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
 * The dealers of one tab of the ask-price page: a tap on a row asks the listener to (de)select the
 * dealer, a tap on its phone to call it. Tip rows (isTip) separate dealers of other cities.
 */
public class PriceAskAdapter extends RecyclerView.Adapter<VendorRowHolder> {

    public interface OnItemActionListener {
        void onItemSelected(GetVendorListBean vendorListBean);

        void onCall400(GetVendorListBean vendorListBean);
    }

    private final Context context;
    private List<GetVendorListBean> vendors;
    private String listTag;
    private OnItemActionListener listener;

    public PriceAskAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setListTag(String listTag) {
        this.listTag = listTag;
    }

    /**
     * Keeps the list by reference and redraws it (start: the first row that changed).
     */
    public void setData(List<GetVendorListBean> vendors, int start) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return vendors.get(position).isTip ? 1 : 0;
    }

    @Override
    public VendorRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VendorRowHolder(LayoutInflater.from(context).inflate(viewType == 0
                ? R.layout.clues_adapter_dealer_item : R.layout.clues_adapter_price_ask_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(VendorRowHolder holder, int position) {
        final GetVendorListBean vendor = vendors.get(position);
        if (vendor.isTip) {
            holder.tipView.setText("以下为其他城市经销商");
            return;
        }
        holder.bindVendor(vendor, vendor.isSelect);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(vendor);
                }
            }
        });
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCall400(vendor);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }
}
