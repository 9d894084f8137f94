/*
 * Inflates one fixed bottom layout into itself, and does so in each constructor; it has no data
 * binding or other behaviour.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;

public class InvoicePriceRefreshBottomView extends FrameLayout {

    public InvoicePriceRefreshBottomView(@NonNull Context context) {
        super(context);
        initView();
    }

    public InvoicePriceRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InvoicePriceRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this view as the root attaches the layout's children under this FrameLayout,
     * and each instance does it once.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_invoice_bottom_view, this);
    }
}
