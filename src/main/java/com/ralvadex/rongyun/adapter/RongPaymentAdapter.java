/*
 * Shows car payment options in a RecyclerView, one row each with the name, the price and a
 * struck-through reference price, and reports the tapped option to a listener. RecyclerView's
 * create and bind callbacks pass on to inflateViewHolder and bindItem. setPaymentList replaces the
 * whole list and refreshes it, and ignores null. The listener from setOnItemClickListener is read
 * when a row is tapped, not when the row is bound.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.ralvadex.rongyun.model.RongCarPaymentBean;

import java.util.ArrayList;

public class RongPaymentAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setPaymentList gets a non-null list; until then getItemCount reports 0, so
     * bindItem is not reached.
     */
    private ArrayList<RongCarPaymentBean> paymentList;

    private OnPaymentClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RongPaymentVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setPaymentList(ArrayList<RongCarPaymentBean> paymentList) {
        // A null argument leaves the previous list in place; a non-null list is stored as passed,
        // so any later change a caller makes to it shows only after a refresh.
        if (paymentList != null) {
            this.paymentList = paymentList;
            notifyDataSetChanged();
        }
    }

    public RongPaymentVH inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the root's layout params are resolved.
        View itemView = inflater.inflate(R.layout.rong_car_payment_list_item, parent, false);
        return new RongPaymentVH(itemView);
    }

    public void bindItem(RongPaymentVH holder, int position) {
        final RongCarPaymentBean payment = paymentList.get(position);
        holder.rongTvName.setText(payment.carName);
        holder.rongTvPriceNumber.setText(payment.price);
        holder.rongTvOriginPrice.setText(payment.referPrice);
        // setFlags replaces every paint flag with strike-through alone, which also clears
        // anti-aliasing, so the next line turns it back on.
        holder.rongTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.rongTvOriginPrice.getPaint().setAntiAlias(true);
        // A new listener on each bind captures this position's payment, so a recycled row reports
        // the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onPaymentSelected(payment);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return paymentList == null ? 0 : paymentList.size();
    }

    public void setOnItemClickListener(OnPaymentClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnPaymentClickListener {
        void onPaymentSelected(RongCarPaymentBean payment);
    }


    /**
     * ButterKnife.bind fills these four TextViews from the item view; rongTvNameBottom is bound
     * but bindItem never sets it.
     */
    class RongPaymentVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.rong_tv_name)
        TextView rongTvName;
        @BindView(R2.id.rong_tv_price_number)
        TextView rongTvPriceNumber;
        @BindView(R2.id.rong_tv_name_bottom)
        TextView rongTvNameBottom;
        @BindView(R2.id.rong_tv_origin_price)
        TextView rongTvOriginPrice;

        RongPaymentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
