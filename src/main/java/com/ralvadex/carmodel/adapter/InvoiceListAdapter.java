/*
 * Lists one car's deal prices as ticket cards. The title line is filled here, and the rest of each
 * card is filled by CarModelViewHelper.bindInvoiceTicket with the model id. setData swaps the list
 * and the ids together without notifying, so the caller must refresh the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelViewHelper;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.utils.StringUtils;

import java.util.List;

/**
 * The deal prices of one car on its invoice page: each row is a ticket card, bound by
 * CarModelViewHelper.bindInvoiceTicket.
 */
public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceListViewHolder> {
    private final Context context;
    private List<TransactionPriceTicketBean> data;
    private String carId;
    private String modelId;

    /**
     * Goes through setData so that the data and both ids are always set together.
     */
    public InvoiceListAdapter(Context context, List<TransactionPriceTicketBean> data, String carId, String modelId) {
        this.context = context;
        setData(data, carId, modelId);
    }

    public void setData(List<TransactionPriceTicketBean> data, String carId, String modelId) {
        // Kept by reference. A null list gives zero rows.
        this.data = data;
        this.carId = carId;
        this.modelId = modelId;
    }

    @Override
    public InvoiceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceListViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_invoice_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(InvoiceListViewHolder holder, int position) {
        TransactionPriceTicketBean bean = data.get(position);
        ((TextView) holder.findView(R.id.carmodel_tv_name)).setText(context.getString(R.string.carmodel_s_tp_ticket_name,
                bean.year, StringUtils.nullToEmpty(bean.trimName)));
        // This call fills the rest of the card. The modelId used here is the one from the last
        // setData.
        CarModelViewHelper.bindInvoiceTicket(modelId, 1, context, holder, bean);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class InvoiceListViewHolder extends RecyclerView.ViewHolder {

        public InvoiceListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked, so asking for the wrong view type fails with ClassCastException
         * at the caller's assignment, not here.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id) {
            return (T) itemView.findViewById(id);
        }
    }
}
