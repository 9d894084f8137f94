/*
 * Shows recommended series as a horizontal run of grey text cards built in code. onBindViewHolder
 * sets the series name and a tap handler on each card. Taps go to an OnCommendClickListener with
 * the car, the card and its position. The list is kept by reference, and setItems swaps it without
 * notifying, so the caller has to refresh the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.InvoiceRecommendBean;

import java.util.List;

/**
 * The recommended series of the invoice pages, one card each; a tap goes to the
 * OnCommendClickListener with the car and its position.
 */
public class InvoiceRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * May be null. getItemCount treats null as zero cards.
     */
    private List<InvoiceRecommendBean.CommendCarsBean> items;
    private OnCommendClickListener listener;

    public InvoiceRecommendAdapter(Context context, List<InvoiceRecommendBean.CommendCarsBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<InvoiceRecommendBean.CommendCarsBean> items) {
        this.items = items;
    }

    public void setOnCommendClickListener(OnCommendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView card = new TextView(context);
        // 12 dp is used for both the inner padding and the gap between cards. At a density of 3
        // that is 36 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        card.setPadding(padding, padding, padding, padding);
        card.setGravity(Gravity.CENTER);
        card.setTextColor(Color.parseColor("#222222"));
        card.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // WRAP_CONTENT in both directions, so each card is only as wide as its name plus padding.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is on the right only, so the last card also keeps a gap after it.
        params.rightMargin = padding;
        card.setLayoutParams(params);
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Captured at bind time, so a tap reports this car even if the list has since been
        // swapped.
        final InvoiceRecommendBean.CommendCarsBean car = items.get(position);
        ((TextView) holder.itemView).setText(car.getSerialName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, so it is -1 (NO_POSITION) while
                    // the card is being removed.
                    listener.onCommendClick(car, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnCommendClickListener {
        void onCommendClick(InvoiceRecommendBean.CommendCarsBean object, View itemView, int position);
    }
}
