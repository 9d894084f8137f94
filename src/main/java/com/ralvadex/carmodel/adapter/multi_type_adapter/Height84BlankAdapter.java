/*
 * Supplies a blank spacer row whose look comes entirely from its layout resource, so binding has
 * nothing to fill in from the bean.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeHeignt_84_BlankeBean;

class Height84BlankAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeHeignt_84_BlankeBean, BaseWrapperMultiTypeViewHolder> {

    public Height84BlankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Whatever height the spacer has is defined by this layout resource.
        return R.layout.carmodel_summarize_height_84_blank_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeHeignt_84_BlankeBean meta) {

    }
}
