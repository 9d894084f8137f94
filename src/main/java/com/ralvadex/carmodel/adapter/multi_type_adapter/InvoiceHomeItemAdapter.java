/*
 * Binds an invoice home list row from the transaction ticket held in an InvoiceHomeItemBean. It
 * writes the row title itself and delegates the rest of the row to
 * CarModelViewHelper.bindTransactionTicket, passing on this adapter's source tag and listener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class InvoiceHomeItemAdapter extends BaseContextMultiTypeAdapter<InvoiceHomeItemBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;
    /**
     * The constructor replaces this default, so the field holds whatever the caller passes, null
     * included.
     */
    private String sourceTag = "";

    public InvoiceHomeItemAdapter(Context context, OnItemClickListener listener, String sourceTag) {
        super(context);
        this.listener = listener;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_invoice_home_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoiceHomeItemBean bean) {
        final TransactionPriceTicketBean ticket = bean.getTicketBean();
        if (ticket == null) {
            // Without a ticket nothing is bound, so the row keeps its previous content.
            return;
        }
        TextView tvName = (TextView) holder.findView(R.id.carmodel_tv_name);
        // The title is formatted from a string resource with the ticket's year and its trim name
        // passed through StringUtils.nullToEmpty.
        tvName.setText(getContext().getString(R.string.carmodel_s_tp_ticket_name, ticket.year, StringUtils.nullToEmpty(ticket.trimName)));
        CarModelViewHelper.bindTransactionTicket(sourceTag, 1, getContext(), holder, ticket, listener);
    }
}
