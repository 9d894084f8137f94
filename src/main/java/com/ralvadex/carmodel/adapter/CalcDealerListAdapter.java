/*
 * Lists dealers with name, price and a consult button for the price calculator. setDealers fills
 * the list, and the OnDealerItemListener gets row taps by position and consult taps by dealer.
 * setConsultText relabels every consult button.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

import java.util.List;

/**
 * The dealers under the naked-price input of the calculator: name and price; a tap on a row
 * takes that dealer's price, a tap on its consult button asks that dealer.
 */
public class CalcDealerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CarModelCommonVendorBean> dealers;
    private String consultText;
    private OnDealerItemListener listener;

    public CalcDealerListAdapter(Context context) {
        this.context = context;
    }

    public void setDealers(List<CarModelCommonVendorBean> dealers) {
        // Does not redraw; a null list shows no rows, because getItemCount then returns 0.
        this.dealers = dealers;
    }

    public void setConsultText(String consultText) {
        this.consultText = consultText;
        // Redraws so that bound rows pick up the new label.
        notifyDataSetChanged();
    }

    public void setOnDealerItemListener(OnDealerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_calc_dealer, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CarModelCommonVendorBean dealer = dealers.get(position);
        ((TextView) holder.itemView.findViewById(R.id.carmodel_tv_dealer_name)).setText(dealer.getDealerName());
        // Prefers favPrice and falls back to actPrice when it is empty; e.g. an empty favPrice and
        // an actPrice of "12.5" show "12.5万", and both empty show the no-quote text.
        String price = !TextUtils.isEmpty(dealer.getFavPrice()) ? dealer.getFavPrice() : dealer.getActPrice();
        ((TextView) holder.itemView.findViewById(R.id.carmodel_tv_dealer_price)).setText(TextUtils.isEmpty(price) ? "暂无报价" : price + "万");
        TextView consult = (TextView) holder.itemView.findViewById(R.id.carmodel_tv_dealer_consult);
        // An empty or unset consultText falls back to the default label.
        consult.setText(TextUtils.isEmpty(consultText) ? "询底价" : consultText);
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVendorClick(dealer);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Asks for the keyboard to be hidden before reporting the tap.
                    listener.onHideSoftInput();
                    // getAdapterPosition is read at tap time, so the position stays right after
                    // rows move; it can be RecyclerView.NO_POSITION (-1) while changes are
                    // pending.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dealers == null ? 0 : dealers.size();
    }

    public interface OnDealerItemListener {
        void onItemClick(int position);

        void onVendorClick(CarModelCommonVendorBean dealerBean);

        void onHideSoftInput();
    }
}
