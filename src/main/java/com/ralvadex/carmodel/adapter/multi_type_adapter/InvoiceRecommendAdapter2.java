/*
 * Binds a recommendation row and carries a reusable debounced click listener. bindItem fills name,
 * image, guide price, price and city from the row's InvoiceRecommendBean. A tap on the row reports
 * a click event, then opens InvoicePriceListActivity with that bean's series, trim and city.
 * DebouncedClickListener stands alone: subclasses implement onDebouncedClick and receive only
 * clicks spaced more than one second apart.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoceRecommendListResponseBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeRecommendItemBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.drarono.root.image.ImageLoaderFacade;

public class InvoiceRecommendAdapter2 extends BaseContextMultiTypeAdapter<InvoiceHomeRecommendItemBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;

    public InvoiceRecommendAdapter2(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_invoice_home_recommend_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull InvoiceHomeRecommendItemBean bean) {
        final InvoceRecommendListResponseBean.InvoiceRecommendBean ticketBean = bean.getTicketBean();
        // Returns before any view or handler is touched.
        if (ticketBean == null) {
            return;
        }
        TextView tvName = (TextView) holder.findView(R.id.carmodel_tv_name);
        tvName.setText(StringUtils.nullToEmpty(ticketBean.serialName));
        TextView tvGP = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_prices);
        TextView tvBP = (TextView) holder.findView(R.id.carmodel_tv_tp_done_prices);
        TextView tvBC = (TextView) holder.findView(R.id.carmodel_tv_tp_buy_city);
        ImageView ivSr = (ImageView) holder.findView(R.id.carmodel_iv_serial_img);
        
        // whiteImg is passed through ImageUrlUtils.replace with "_{0}" and "_4" before loading.
        ImageLoaderFacade.load(ImageUrlUtils.replace(ticketBean.whiteImg, "_{0}", "_4")).into(ivSr);
        tvGP.setText(StringUtils.nullToEmpty(ticketBean.referPrice));
        // A non-empty price gets a fixed suffix, so "12.5" shows as "12.5万起"; otherwise the text
        // is cleared so a recycled row shows no old price.
        if (!TextUtils.isEmpty(ticketBean.price)) {
            tvBP.setText(ticketBean.price+"万起");
        } else {
            tvBP.setText("");
        }
        tvBC.setText(StringUtils.nullToEmpty(ticketBean.cityName));

        holder.itemView.setOnClickListener(v -> {
            EventReporter.trackClick("weinituijian");
            // trimId becomes text by concatenation and an empty string fills the fifth argument;
            // the activity is started from the adapter's context.
            Intent intent = InvoicePriceListActivity.createIntent(getContext(), StringUtils.nullToEmpty(ticketBean.serialId), StringUtils.nullToEmpty(ticketBean.serialName), ticketBean.trimId + "", "", ticketBean.cityId, StringUtils.nullToEmpty(ticketBean.cityName));
            getContext().startActivity(intent);
        });

    }

    /**
     * Subclasses implement onDebouncedClick; one instance tracks a single last-click time, so
     * views sharing an instance throttle each other.
     */
    public abstract static class DebouncedClickListener implements View.OnClickListener {
        static final int CLICK_INTERVAL_MS = 1000;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            // Uses wall-clock millis, and dropped clicks do not move lastClickTime. With clicks at
            // 5000, 5600 and 6100 ms: 5000 passes (start is 0), 5600 is dropped (600), 6100 passes
            // (1100 after 5000).
            long currentTime = System.currentTimeMillis();

            // 超过去抖动间隔才响应点击
            if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = currentTime; // 更新上次点击时间
                onDebouncedClick(v); // 调用子类的具体实现
            }
        }

        protected abstract void onDebouncedClick(View v);
    }
}
