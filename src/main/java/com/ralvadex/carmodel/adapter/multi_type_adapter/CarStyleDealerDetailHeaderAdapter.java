/*
 * Binds the dealer header row of a car-style dealer list from a bean wrapping a
 * CarModelCommonVendorBean. When bindItemWithPayloads gets no payloads, it does the full bind.
 * CarModelViewHelper fills the dealer info, price and preferential fields, the row view gets a
 * fixed tag, and the license image is shown or hidden. Each clickable view forwards an action
 * code, the vendor, the view and the row position to the listener. When it gets payloads, it only
 * expands or collapses the seller section, whose state is stored on the bean.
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

import java.util.List;

public class CarStyleDealerDetailHeaderAdapter extends BaseContextMultiTypeAdapter<MultiTypeBuyDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Checked for null inside each handler at click time; with null, taps are ignored rather than
     * failing.
     */
    private OnItemClickListener listener;
    /**
     * Read on each full bind to either show and wire the license image or hide it.
     */
    private boolean showLicense;

    public CarStyleDealerDetailHeaderAdapter(Context context, boolean showLicense, OnItemClickListener<CarModelCommonVendorBean> listener) {
        super(context);
        this.listener = listener;
        this.showLicense = showLicense;
    }

    /**
     * Does nothing; the full bind lives in the empty-payload branch of bindItemWithPayloads.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
    }

    @Override
    protected void bindItemWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            final CarModelCommonVendorBean vendor = bean.getBean();
            CarModelViewHelper.bindDealerInfo(holder, vendor);
            CarModelViewHelper.bindDealerPrice(holder, vendor);
            CarModelViewHelper.bindPreferential(holder, vendor, true);
            // Restores the state saved on the bean; each helper writes the flag back, so it stays
            // in step with what was drawn.
            if (bean.isShowSellerContent()) {
                expandSellerContent(holder, bean);
            } else {
                collapseSellerContent(holder, bean);
            }
            TextView yuyueTv = (TextView) holder.findView(R.id.carmdoel_yuyue);
            String testDriveText = vendor.getTestDriveText();
            // Text is replaced only when the vendor supplies some; otherwise the view keeps the
            // text it already has.
            if (!TextUtils.isEmpty(testDriveText)) {
                yuyueTv.setText(testDriveText);
            }
            yuyueTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is fetched when the tap happens, not captured at bind time,
                        // so it stays right if rows move; the code only identifies which view
                        // fired.
                        listener.onItemClick(20190620, vendor, v, getHolderPosition(holder));
                    }
                }

            });
            TextView askPresentPriceView = ((TextView) holder.findView(R.id.carmodel_dealer_ask_price));
            askPresentPriceView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onItemClick(22, vendor, v, getHolderPosition(holder));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(233, vendor, v, getHolderPosition(holder));
                    }
                }
            });
            ((TextView) holder.findView(R.id.carmodel_dealer_phone_number)).setText(defaultPhone);
            // The phone text was set from defaultPhone during this bind, so a later
            // setDefaultPhone shows only on rows bound after it.
            holder.findView(R.id.carmodel_dealer_phone_number).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(24, vendor, v, getHolderPosition(holder));
                    }
                }
            });
            holder.findView(R.id.carmodel_navigation).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(950, vendor, v, getHolderPosition(holder));
                    }
                }
            });
            // Puts the same constant tag on every header row view, replacing any tag the recycled
            // view had.
            holder.itemView.setTag("MultiTypeCarStyleDealerDetailHeadertemView");
            if (showLicense) {
                holder.findView(R.id.carmodel_iv_dealer_zhizhao).setVisibility(View.VISIBLE);
                holder.findView(R.id.carmodel_iv_dealer_zhizhao).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(0, vendor, v, getHolderPosition(holder));
                    }
                });
            } else {
                holder.findView(R.id.carmodel_iv_dealer_zhizhao).setVisibility(View.GONE);
            }
        } else {
            // Takes the last payload as the newest state; a non-Boolean value throws on the cast
            // and null throws on unboxing. For example, payloads [false, true] expand the section.
            boolean isShow = (boolean) payloads.get(payloads.size() - 1);
            if (isShow) {
                expandSellerContent(holder, bean);
            } else {
                collapseSellerContent(holder, bean);
            }
        }
    }

    /**
     * Clears the flag before hiding the icon; INVISIBLE keeps the icon's space, so the layout does
     * not shift.
     */
    private void collapseSellerContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        bean.setShowSellerContent(false);
        holder.findView(R.id.carmodel_up_tip_icon).setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the icon in all cases but records the expanded state only when the vendor has at least
     * one sales entry; a null or empty list records false.
     */
    private void expandSellerContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        holder.findView(R.id.carmodel_up_tip_icon).setVisibility(View.VISIBLE);
        CarModelCommonVendorBean vendor = bean.getBean();
        if (vendor.getSales() != null && vendor.getSales().size() > 0) {
            bean.setShowSellerContent(true);
        } else {
            bean.setShowSellerContent(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_style_dealer_detail_header;
    }

    private String defaultPhone = "400电话";

    public void setDefaultPhone(String phoneNumber) {
        this.defaultPhone = phoneNumber;
    }
}
