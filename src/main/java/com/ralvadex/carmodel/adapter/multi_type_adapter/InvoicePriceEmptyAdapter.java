/*
 * Shows the empty-state view of the invoice price list. It supplies only the layout, and bindItem
 * is left empty because nothing from the bean is bound into the row.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoicePriceListEmptyBean;

public class InvoicePriceEmptyAdapter extends BaseContextMultiTypeAdapter<InvoicePriceListEmptyBean, BaseWrapperMultiTypeViewHolder> {

    public InvoicePriceEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_invoice_empty_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoicePriceListEmptyBean bean) {

    }
}
