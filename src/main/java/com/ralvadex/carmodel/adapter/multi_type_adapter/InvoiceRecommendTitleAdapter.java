/*
 * Shows the recommendation title row of the invoice list as a fixed layout. The constructor keeps
 * a click listener, but bindItem binds nothing from the InvoiceTitleRecommendBean, so the row
 * looks the same for every bean.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;

public class InvoiceRecommendTitleAdapter extends BaseContextMultiTypeAdapter<InvoiceTitleRecommendBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;

    public InvoiceRecommendTitleAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_invoice_recommend_title;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoiceTitleRecommendBean bean) {
    }
}
