/*
 * Binds a row that holds a horizontal recycler of live invoice items. On each bind, the nested
 * list gets a left-to-right LinearLayoutManager and a new LiveInvoiceAdapter filled with the
 * bean's list.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.LiveInvoiceAdapter;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemLiveBean;
import com.ralvadex.carmodel.widget.HorizontalRecyclerView;

public class InvoiceLiveAdapter extends BaseContextMultiTypeAdapter<InvoiceHomeItemLiveBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;

    public InvoiceLiveAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_invoice_live_rcv;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoiceHomeItemLiveBean bean) {

        HorizontalRecyclerView view = (HorizontalRecyclerView) holder.itemView.findViewById(R.id.carmodel_rcv_invoice_live);
        // HORIZONTAL with reverseLayout false lays the items out left to right, starting from the
        // first.
        view.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        LiveInvoiceAdapter liveInvoiceAdapter = new LiveInvoiceAdapter(getContext());
        // The data list is cleared before addAll so that it holds only this bean's items.
        liveInvoiceAdapter.getData().clear();
        liveInvoiceAdapter.getData().addAll(bean.getmList());
        view.setAdapter(liveInvoiceAdapter);
    }
}
