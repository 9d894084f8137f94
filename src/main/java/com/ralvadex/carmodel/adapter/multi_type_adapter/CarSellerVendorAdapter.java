/*
 * Binds a dealer row with its name, address and a promotion tag, and reports taps to the listener
 * as action 923 together with the vendor bean. The call button and the whole row send the same
 * code, so a listener can tell them apart only by the view it receives.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerVendersBean;

public class CarSellerVendorAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarSellerVendersBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;

    public CarSellerVendorAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_seller_vender;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarSellerVendersBean beanWrapper) {
        final CarModelSellerResponseBean.VendorBean vendor = beanWrapper.getBean();
        // A wrapper without a vendor returns before any view is bound.
        if (vendor == null) {
            return;
        }
        ((TextView) holder.findView(R.id.carmodel_tv_seller_vender_name)).setText(vendor.venderName);
        ((TextView) holder.findView(R.id.carmodel_tv_seller_vender_address)).setText(vendor.addr);
        // The tag shows when present equals "1" or downPrice is non-empty. For example, present
        // "0" with downPrice "2000" still shows it, while a null present with an empty downPrice
        // hides it.
        boolean isCU = "1".equals(vendor.present) || !TextUtils.isEmpty(vendor.downPrice);
        if (isCU) {
            holder.findView(R.id.carmodel_tv_seller_vender_cu).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.carmodel_tv_seller_vender_cu).setVisibility(View.GONE);
        }
        // Reports action 923 with the call button as the view.
        holder.findView(R.id.carmodel_tv_seller_vender_call).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(923, vendor, v, getPosition(holder));
            }
        });
        // Reports the same action 923 with the whole row as the view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(923, vendor, v, getPosition(holder));
                }
            }
        });

    }

}
