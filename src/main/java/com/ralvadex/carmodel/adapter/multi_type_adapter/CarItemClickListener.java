/*
 * Captures one car row's data and views when the listener is built, so that a later tap can hand
 * all of them, plus the tapped view, to the summary adapter's compare handler. The listener has no
 * logic of its own: every field is fixed in the constructor and passed through unchanged on each
 * click.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.CarStyleSummaryBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleItemBean;

final class CarItemClickListener implements View.OnClickListener {

    private final CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean carBean;
    private final TextView priceView;
    private final ImageView logoView;
    private final LinearLayout blankView;
    private final MultiTypeSummarizeCarStyleItemBean summaryBean;
    private final BaseWrapperMultiTypeViewHolder holder;
    private final CarStyleSummaryAdapter handler;

    CarItemClickListener(CarStyleSummaryAdapter handler, CarStyleSummaryBean.TabListBean.GroupListBean.CarListBean carBean, TextView priceView, ImageView logoView, LinearLayout blankView, MultiTypeSummarizeCarStyleItemBean summaryBean, BaseWrapperMultiTypeViewHolder holder) {
        this.handler = handler;
        this.carBean = carBean;
        this.priceView = priceView;
        this.logoView = logoView;
        this.blankView = blankView;
        this.summaryBean = summaryBean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Forwards every captured reference along with the clicked view; handleCompareClick on the
        // adapter decides what the tap does.
        handler.handleCompareClick(carBean, priceView, logoView, blankView, summaryBean, holder, v);
    }
}
