/*
 * Binds a list of coupons into RecyclerView rows inflated from carmodel_item_red_packet. Each bind
 * writes the amount prefixed with a yuan sign, then the name and the tip, and hides the obtain
 * view. It also attaches a click listener that passes the row's current adapter position and the
 * bound coupon to the OnCouponClickListener. The adapter holds the list by reference, so after
 * changing it the owner must notify the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;

import java.util.List;

/**
 * The coupons of the red packet dialog: amount, name and tip; a tap goes to the
 * OnCouponClickListener.
 */
public class RedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<MultiTypeRedPacketBean.CouponListBean> coupons;
    private final OnCouponClickListener listener;

    public RedPacketAdapter(Context context, List<MultiTypeRedPacketBean.CouponListBean> coupons, OnCouponClickListener listener) {
        this.context = context;
        this.coupons = coupons;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed only because RecyclerView.ViewHolder is abstract; it
        // adds no fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_red_packet, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MultiTypeRedPacketBean.CouponListBean coupon = coupons.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.carmodel_tv_red_packet_price)).setText("￥" + coupon.getCouponAmount());
        ((TextView) item.findViewById(R.id.carmodel_tv_red_packet_title)).setText(coupon.getCouponName());
        ((TextView) item.findViewById(R.id.carmodel_tv_red_packet_subtitle)).setText(coupon.getCouponTip());
        // The obtain view is hidden on every bind, so no row in this list ever shows it.
        item.findViewById(R.id.carmodel_tv_red_packet_obtain).setVisibility(View.GONE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays correct after items move. It is -1 (NO_POSITION) if the row is being
                    // removed.
                    listener.onCouponClick(holder.getAdapterPosition(), coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null coupon list shows no rows, so onBindViewHolder never reads from it.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Called from a row's click listener on the UI thread. If the listener given to the
     * constructor is null, taps do nothing.
     */
    public interface OnCouponClickListener {
        void onCouponClick(int position, MultiTypeRedPacketBean.CouponListBean coupon);
    }
}
