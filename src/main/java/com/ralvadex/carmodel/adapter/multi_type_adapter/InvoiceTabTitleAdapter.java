/*
 * Binds the two-tab title row of the invoice list and turns tab changes into listener callbacks.
 * Each bind sets the two tab titles and the indicator color, selects the first tab, and installs a
 * listener that reports code 20190418. That listener passes the chosen tab index as the data and
 * the bean's pos as the position.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

public class InvoiceTabTitleAdapter extends BaseContextMultiTypeAdapter<CommonTitleHeight_70_Mar_20_TextBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;
    /**
     * Refers to the indicator of the most recently bound row, and each bind replaces it.
     */
    private BpTabIndicator tabIndicator;

    public InvoiceTabTitleAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_invoice_title;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final CommonTitleHeight_70_Mar_20_TextBean bean) {
        tabIndicator = (BpTabIndicator) holder.findView(R.id.carmodel_invoice_indicator);
        tabIndicator.setTitles("降价最多", "最新上传");
        tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
        // Every rebind resets the selection to tab 0.
        tabIndicator.setSelection(0);
        tabIndicator.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (listener != null && bean != null) {
                    // With a bean pos of 3 and the second tab chosen, the call is
                    // onItemClick(20190418, 1, null, 3).
                    listener.onItemClick(20190418, position, null, bean.pos);
                }
            }
        });
    }
}
