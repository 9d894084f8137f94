/*
 * Lists Yichehui dealers in a RecyclerView as rows with a checkbox, name and address, and reports
 * row taps to a DealerActionListener. The list comes from the constructor and can be replaced with
 * setData. bindHolder reads each bean's isSelect flag to tick the checkbox. A tap hands the bean
 * to whichever listener is set when the tap happens.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.YichehuiDealerBean;

import java.util.List;

public class YichehuiDealerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; a null list gives zero rows in getItemCount.
     */
    private List<YichehuiDealerBean> dealers;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Optional and read at tap time, so it may be set before or after rows are bound.
     */
    private DealerActionListener listener;
    private String sourceTag;
    private String pageTag;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealerViewHolder dealerHolder = (DealerViewHolder) holder;

        bindHolder(dealerHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DealerViewHolder itemHolder = inflateHolder(parent, viewType);
        return itemHolder;
    }
    public void setSourceTag(String sourceTag){
        this.sourceTag = sourceTag;
    }
    public void setPageTag(String pageTag){
        this.pageTag = pageTag;
    }

    public YichehuiDealerAdapter(Context context, List<YichehuiDealerBean> dealers) {
        this.context = context;
        this.dealers = dealers;
        inflater = LayoutInflater.from(context);
    }
    public void setListener(DealerActionListener listener) {
        this.listener = listener;
    }

    /**
     * 子view
     */
    class DealerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        CheckBox checkBox;
        TextView nameView;
        TextView addressView;
        public DealerViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout)view.findViewById(R.id.clues_rl_item);
            checkBox = (CheckBox)view.findViewById(R.id.clues_item_cb);
            nameView = (TextView)view.findViewById(R.id.clues_item_name);
            addressView = (TextView)view.findViewById(R.id.clues_item_address);
        }

    }
    public DealerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.clues_yichehui_item_adapter_price_ask, parent, false);
        return new DealerViewHolder(view);
    }

    public void bindHolder(DealerViewHolder holder, int position) {
        // No null check on the list is needed here, because getItemCount returns 0 for a null
        // list, so RecyclerView never asks to bind a row.
        final YichehuiDealerBean dealer = dealers.get(position);
        if (dealer != null) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onDealerClick(dealer);
                    }
                }
            });
            // The adapter only reads isSelect and never writes it; to change a tick, the caller
            // updates the bean and then calls setData or another notify method.
            holder.checkBox.setChecked(dealer.isSelect);
            holder.nameView.setText(dealer.name);
            holder.addressView.setText(dealer.address);
        }
    }
    public interface DealerActionListener{
        void onDealerClick(YichehuiDealerBean dealer);
        void onDealerCheck(YichehuiDealerBean dealer);
    }
    /**
     * Swaps the list reference and redraws every row.
     */
    public void setData(List<YichehuiDealerBean> dealers) {
        this.dealers = dealers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dealers == null ? 0 : dealers.size();
    }
}
