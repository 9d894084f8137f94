/*
 * Makes a choose-city row clickable in the invoice price list. The row has no bound content, and a
 * tap reports code 4509 with the bean and the tapped view to the listener supplied at
 * construction.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceChooseCityBean;

public class InvoicePriceChooseCityAdapter extends BaseContextMultiTypeAdapter<InvoicePriceChooseCityBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;

    public InvoicePriceChooseCityAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_invoice_price_choose_city;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final InvoicePriceChooseCityBean bean) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns taps into no-ops.
                if (listener != null) {
                    // getPosition(holder) is evaluated when the tap happens rather than at bind
                    // time.
                    listener.onItemClick(4509, bean, v, getPosition(holder));
                }
            }
        });
    }
}
