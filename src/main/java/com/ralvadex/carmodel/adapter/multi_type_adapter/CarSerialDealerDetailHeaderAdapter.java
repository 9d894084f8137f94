/*
 * Binds the dealer header row of a car-series dealer list from a bean wrapping a
 * CarModelCommonVendorBean. When bindItemWithPayloads gets no payloads, it does the full bind.
 * CarModelViewHelper fills the common dealer fields, and this class sets the visibility of the
 * navigation, promotion and license views. Each clickable view then reports an action code, the
 * vendor, the view and the row position to the listener. When it gets payloads, it only expands or
 * collapses the seller section, and that state is kept on the bean so later binds restore it.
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
import com.ralvadex.carmodel.utils.PriceAskIntents;

import java.util.List;

public class CarSerialDealerDetailHeaderAdapter extends BaseContextMultiTypeAdapter<MultiTypeBuyDraroNoDealerBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Every click handler checks this for null at click time, so a null listener makes all clicks
     * do nothing.
     */
    private OnItemClickListener listener;
    private boolean showLicense;

    public CarSerialDealerDetailHeaderAdapter(Context context, boolean showLicense, OnItemClickListener<CarModelCommonVendorBean> listener) {
        super(context);
        this.listener = listener;
        this.showLicense = showLicense;
    }

    /**
     * Does nothing; the empty-payload branch of bindItemWithPayloads performs the full bind
     * instead.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
    }

    @Override
    protected void bindItemWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean, @NonNull List<Object> payloads) {
        // Every view and handler is set again here, since recycled views would otherwise keep
        // handlers that hold the previous vendor.
        if (payloads.isEmpty()) {
            final CarModelCommonVendorBean vendor = bean.getBean();
            CarModelViewHelper.bindDealerInfo(holder, vendor);
            // Both helpers write the flag back, so expanding a vendor without sales stores false
            // for the next bind.
            if (bean.isShowSellerContent()) {
                expandSellerContent(holder, bean);
            } else {
                collapseSellerContent(holder, bean);
            }
            // TextUtils.isEmpty covers both null and "", so navigation is hidden in either case.
            if (TextUtils.isEmpty(vendor.getVendorSaleAddress())) {
                holder.findView(R.id.carmodel_navigation).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.carmodel_navigation).setVisibility(View.VISIBLE);
            }
            TextView yuyueTv = (TextView) holder.findView(R.id.carmdoel_yuyue);
            String testDriveText = vendor.getTestDriveText();
            // The label is replaced only when the vendor supplies text; otherwise the view keeps
            // the text it already shows.
            if (!TextUtils.isEmpty(testDriveText)) {
                yuyueTv.setText(testDriveText);
            }
            yuyueTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is looked up inside onClick, so it reflects where the row
                        // sits when tapped; the integer codes only tell the listener which view
                        // fired.
                        listener.onItemClick(20190620, vendor, v, getHolderPosition(holder));
                    }
                }

            });
            TextView askPresentPriceView = ((TextView) holder.findView(R.id.carmodel_dealer_ask_price));
            askPresentPriceView.setText(PriceAskIntents.getBottomPriceLabel());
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
            // The phone text set just above is defaultPhone as read during this bind, so
            // setDefaultPhone affects only rows bound afterwards.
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
            // Set in both directions so a recycled row drops a previous vendor's tag.
            holder.findView(R.id.carmodel_dealer_promotion_tag).setVisibility(vendor.isPromotionTag() ? View.VISIBLE : View.GONE);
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
            // Only the last payload counts when updates are merged, and it must be a Boolean or
            // the cast and unboxing throw; for example, payloads [true, false] collapse the
            // section.
            boolean isShow = (boolean) payloads.get(payloads.size() - 1);
            if (isShow) {
                expandSellerContent(holder, bean);
            } else {
                collapseSellerContent(holder, bean);
            }
        }
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, so collapsing does not shift neighbouring
     * views.
     */
    private void collapseSellerContent(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBuyDraroNoDealerBean bean) {
        bean.setShowSellerContent(false);
        holder.findView(R.id.carmodel_up_tip_icon).setVisibility(View.INVISIBLE);
    }

    /**
     * The icon is shown regardless, but the bean is marked expanded only when getSales() has at
     * least one entry; a null or empty list stores false.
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
        return R.layout.carmodel_item_car_serial_dealer_detail_header;
    }

    private String defaultPhone = "400电话";

    public void setDefaultPhone(String phoneNumber) {
        this.defaultPhone = phoneNumber;
    }
}
