/*
 * Binds a dealer row of a car-style list from a MultiTypeCarStyleDraroNoDealerBean wrapping a
 * CarModelCommonVendorBean. bindItem hands the dealer info, price and default preferential fields
 * to CarModelViewHelper, and lets the hosting CarStyleItemListFragment override two labels. It
 * also attaches click handlers that send an action code, the vendor, the view and the current row
 * position to the listener. The fragment may be null, in which case both labels are left
 * untouched.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;
import com.ralvadex.carmodel.view.fragment.CarStyleItemListFragment;

public class CarStyleDraroNoDealerAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarStyleDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;
    /**
     * Optional host; when non-null it supplies label texts that are read on every bind, so changes
     * there appear on the next bind.
     */
    private CarStyleItemListFragment fragment;

    public CarStyleDraroNoDealerAdapter(Context context, OnItemClickListener<CarModelCommonVendorBean> listener, CarStyleItemListFragment fragment) {
        super(context);
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarStyleDraroNoDealerBean bean) {
        final CarModelCommonVendorBean vendor = bean.getBean();
        CarModelViewHelper.bindDealerInfo(holder, vendor);
        CarModelViewHelper.bindDealerPrice(holder, vendor);
        CarModelViewHelper.bindPreferentialDefault(holder, vendor);
        // The seller image and the ask-seller button both send code 1, so the listener tells them
        // apart only by the view passed.
        holder.findView(R.id.carmodel_dealer_seller_image_content).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(1, vendor, v, getHolderPosition(holder));
                }
            }
        });
        holder.findView(R.id.carmodel_dealer_ask_seller).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(1, vendor, v, getHolderPosition(holder));
                }
            }
        });
        // A null fragment or an empty getSubTitle() leaves the ask-price text as is; otherwise the
        // subtitle replaces it.
        if (fragment != null && !TextUtils.isEmpty(fragment.getSubTitle())) {
            ((TextView) holder.findView(R.id.carmodel_dealer_ask_price)).setText(fragment.getSubTitle());
        }
        holder.findView(R.id.carmodel_dealer_ask_price).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(2, vendor, v, getHolderPosition(holder));
                }
            }
        });
        // Taps elsewhere on the row send code 3, with the row position looked up at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(3, vendor, v, getHolderPosition(holder));
                }
            }
        });
        // The phone label is replaced by the String returned from fragment.isUserVisible() when
        // that value is non-empty, following the same rule as the subtitle.
        if (fragment != null && !TextUtils.isEmpty(fragment.isUserVisible())) {
            ((TextView) holder.findView(R.id.carmodel_dealer_phone_number)).setText(fragment.isUserVisible());
        }
        holder.findView(R.id.carmodel_dealer_phone_number).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(4, vendor, v, getHolderPosition(holder));
                }
            }
        });
        // Code 5 marks taps on the preferential title.
        holder.findView(R.id.carmodel_tv_preferential_title).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(5, vendor, v, getHolderPosition(holder));
                }
            }
        });
        // Set both ways on each bind so a recycled row never keeps a stale tag.
        holder.findView(R.id.carmodel_dealer_promotion_tag).setVisibility(vendor.isPromotionTag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_style_drarono_dealer;
    }
}
