/*
 * Binds one dealer search result into the search_item_agency row: distance, name, sale region,
 * address and an order-count progress bar, plus three click targets. setSearchParams stores the
 * serial id, brand id and page source that the click handlers read when they fire, so it should be
 * called before the user can tap a row. The call button records a tracking event and opens a
 * confirm dialog through showCallDialog. The inquiry button records an event and routes to the
 * bean's enquiry schema with fixed query parameters appended. Tapping the row records an event and
 * opens the dealer detail screen, and every route casts getContext to an Activity.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchDealerBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.fragment.SearchAllResultFragment;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.finals.FragmentEventEnum;

public class DealerItemBinder extends WrapperItemBinder<SearchDealerBean, BaseWrapperMultiTypeViewHolder> {
    private String serialId;
    private String brandId;
    private String pageSource;

    public DealerItemBinder(Context context) {
        super(context);
    }

    /**
     * The values are read only inside click listeners, so changing them later also changes what
     * rows that are already bound report on their next click.
     */
    public void setSearchParams(String serialId, String brandId, String pageSource) {
        this.serialId = serialId;
        this.brandId = brandId;
        this.pageSource = pageSource;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_agency;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchDealerBean bean) {
        TextView tvDistance = holder.findView(R.id.tv_distance);
        tvDistance.setText(CarBrandLogos.formatDistance(bean.distanceValue));
        TextView tvAgencyName = holder.findView(R.id.tv_agency_name);
        tvAgencyName.setText(bean.name);
        ((TextView) holder.findView(R.id.tv_sale_region)).setText(String.format("售%s", bean.saleRegion));
        ((TextView) holder.findView(R.id.tv_detail_address)).setText(bean.vendorSaleAddress);

        // orderCount stays 0 when the string is empty or is not a number; the exception is printed
        // and swallowed, so one bad value does not stop the row from binding.
        double orderCount = 0;
        if (!TextUtils.isEmpty(bean.orderCount)) {
            try {
                orderCount = Double.valueOf(bean.orderCount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Values outside 0..100 reset the bar to 0 rather than being clamped, and in-range values
        // are truncated, so "87.6" shows 87. Both branches set the bar because holders are reused
        // and would otherwise keep the previous row's progress.
        if (orderCount < 0 || orderCount > 100) {
            ((ProgressBar) holder.findView(R.id.progress_dealer_order_percent)).setProgress(0);
        } else {
            ((ProgressBar) holder.findView(R.id.progress_dealer_order_percent)).setProgress((int) orderCount);
        }

        holder.setOnClickListener(R.id.tv_call_number, view -> {
            // The position is read when the tap happens and shifted to be 1-based for the tracker.
            int position = getPosition(holder) + 1;
            SearchTracker.track400Call(pageSource, brandId, serialId, position, DTypeEnum
                    .getValueByKey(10002));
            showCallDialog(bean.callCenterNumber);
        });

        holder.setOnClickListener(R.id.inquiry_reserve_price, view -> {
            int position = getPosition(holder) + 1;
            SearchTracker.trackCarClickSimple(pageSource,
                    brandId,
                    serialId,
                    position, DTypeEnum.getValueByKey(10002));
            String value = FragmentEventEnum.getValueByKey(SearchAllResultFragment.class.getSimpleName());
            String schemaUrl = bean.enquirySchema;
            // The extra parameters are joined with "&" rather than "?", so the schema must already
            // contain a query string.
            Router2.build(schemaUrl + "&ptitle=" + value + "&ctitle=xundijia&crgn=jingxiaoshangliebiao").go(getContext());
        });

        holder.itemView.setOnClickListener(view -> {
            int position = getPosition(holder) + 1;
            SearchTracker.trackDealerClick(bean.id, position, pageSource, brandId, DTypeEnum
                    .getValueByKey(10004));
            // bean.id must be a decimal integer string, because Integer.valueOf throws
            // NumberFormatException otherwise.
            AppRouter.openDealerDetail((Activity) getContext(), 1, serialId,
                    Integer.valueOf(bean.id));
        });
    }

    /**
     * Shows the number with a cancel button and a call button. Dashes are stripped before the tel:
     * URI is built, so "12-34" becomes "tel:1234". ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call.
     */
    private void showCallDialog(final String number) {
        DialogBuilder.create()
                .setMessage(number)
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.search_cancel);
                    }
                }, new DialogButton() {

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                getContext().startActivity(new Intent().setAction(Intent.ACTION_DIAL).setData(Uri
                                        .parse("tel:" +
                                                number.replace("-", ""))));
                                dialog.dismiss();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "呼叫";
                    }
                })
                .setContext((Activity) getContext())
                .show();
    }

}
