/*
 * Binds one dealer row from the vendor inside the bean and turns each tappable area into a call on
 * the supplied listener, tagged with an integer action code. The shared helper fills in the dealer
 * details. When the fragment is present and returns non-empty text, that text goes on the price
 * and phone buttons, and the promotion tag follows the vendor's flag. The listener and fragment
 * are fixed at construction and may be null, and a null listener turns every tap into a no-op.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.view.fragment.CarBuyDealerListFragment;

public class BuyDraroNoDealerAdapter extends BaseContextMultiTypeAdapter<MultiTypeBuyDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Held as a raw OnItemClickListener, so the vendor arrives untyped even though the constructor
     * asks for a vendor listener; receivers tell taps apart only by the action code.
     */
    private OnItemClickListener listener;
    CarBuyDealerListFragment fragment;

    public BuyDraroNoDealerAdapter(Context context, OnItemClickListener<CarModelCommonVendorBean> listener, CarBuyDealerListFragment fragment) {
        super(context);
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_buy_drarono_dealer;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        final CarModelCommonVendorBean vendor = bean.getBean();
        // The helper reads the dealer fields straight from the vendor, so the bean must carry a
        // non-null vendor.
        CarModelViewHelper.bindDealerInfo(holder, vendor);
        // 商家头像昵称
        holder.findView(R.id.carmodel_dealer_seller_image_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BuyDraroNoDealerAdapter.this.listener != null) {
                    // Code 1 is shared by the avatar area and the ask-seller button. The position
                    // is read when the tap happens, not at bind time, so it follows later moves of
                    // the row.
                    BuyDraroNoDealerAdapter.this.listener.onItemClick(1, vendor, v, getPosition(holder));
                }
            }
        });
        // 咨询商家
        holder.findView(R.id.carmodel_dealer_ask_seller).setOnClickListener(v -> {
            if (BuyDraroNoDealerAdapter.this.listener != null) {
                BuyDraroNoDealerAdapter.this.listener.onItemClick(1, vendor, v, getPosition(holder));
            }
        });
        // 询底价
        if(fragment != null && !TextUtils.isEmpty(fragment.getCityName())) {
            ((TextView)holder.findView(R.id.carmodel_dealer_ask_price)).setText(fragment.getCityName());
        }
        // Code 2 marks the ask-price button, whatever text the fragment put on it.
        holder.findView(R.id.carmodel_dealer_ask_price).setOnClickListener(v -> {
            if (BuyDraroNoDealerAdapter.this.listener != null) {
                BuyDraroNoDealerAdapter.this.listener.onItemClick(2, vendor, v, getPosition(holder));
            }
        });
        // 页面item点击
        holder.itemView.setOnClickListener(v -> {
            if (BuyDraroNoDealerAdapter.this.listener != null) {
                // Code 3 covers a tap anywhere on the row that no child view consumed.
                BuyDraroNoDealerAdapter.this.listener.onItemClick(3, vendor, v, getPosition(holder));
            }
        });
        // 底部电话
        if(fragment != null && !TextUtils.isEmpty(fragment.getPageKey())) {
            ((TextView)holder.findView(R.id.carmodel_dealer_phone_number)).setText(fragment.getPageKey());
        }
        holder.findView(R.id.carmodel_dealer_phone_number).setOnClickListener(v -> {
            if (BuyDraroNoDealerAdapter.this.listener != null) {
                // Code 4 marks the phone button at the bottom.
                BuyDraroNoDealerAdapter.this.listener.onItemClick(4, vendor, v, getPosition(holder));
            }
        });

        // 促销tag
        holder.findView(R.id.carmodel_dealer_promotion_tag).setVisibility(vendor.isPromotionTag()? View.VISIBLE:View.GONE);
    }
}
