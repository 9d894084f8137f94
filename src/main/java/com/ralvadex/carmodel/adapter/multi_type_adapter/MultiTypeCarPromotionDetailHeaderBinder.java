package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.utils.StringUtils;

/**
 * Head of a promotion detail: the news title, the promotion's dates and remaining days, and the
 * dealer with its sale address. Tapping the dealer row reports action code 930 (the screen shows
 * the dealer on a map).
 */
public class MultiTypeCarPromotionDetailHeaderBinder extends BaseContextMultiTypeAdapter<MultiTypeCarPromotionDetailHeaderBean, BaseWrapperMultiTypeViewHolder> {
    /** Action code of a tap on the dealer row. */
    public static final int CODE_DEALER_MAP = 930;

    private OnItemClickListener listener;

    public MultiTypeCarPromotionDetailHeaderBinder(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_promotion_detail_header;
    }

    @Override
    protected void bindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarPromotionDetailHeaderBean bean) {
        PromotionDetailResponseBean.NewsInfoBean newsInfo = bean.getNewsInfo();
        ((TextView) holder.findView(R.id.carmodel_title)).setText(newsInfo == null ? "" : StringUtils.nullToEmpty(newsInfo.getNewsTitle()));

        final CarModelCommonVendorBean vendor = bean.getVendorBean();
        TextView dateView = (TextView) holder.findView(R.id.carmodel_date);
        TextView dealerView = (TextView) holder.findView(R.id.carmodel_dealer_name);
        TextView addressView = (TextView) holder.findView(R.id.carmodel_dealer_address);
        View dealerRow = holder.findView(R.id.carmodel_dealer_layout);
        if (vendor == null) {
            // Rows are recycled, so a header without a dealer hides the dealer part explicitly.
            dateView.setVisibility(View.GONE);
            dealerRow.setVisibility(View.GONE);
            dealerRow.setOnClickListener(null);
            return;
        }
        String dates = formatDates(vendor.getStartDateTime(), vendor.getEndDateTime(), vendor.getRemainDay());
        dateView.setVisibility(TextUtils.isEmpty(dates) ? View.GONE : View.VISIBLE);
        dateView.setText(dates);
        dealerRow.setVisibility(View.VISIBLE);
        dealerView.setText(StringUtils.nullToEmpty(vendor.getDealerName()));
        addressView.setText(StringUtils.nullToEmpty(vendor.getVendorSaleAddress()));
        dealerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(CODE_DEALER_MAP, vendor, view, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * "2019.08.01-2019.08.31 剩余3天": the dates keep their day part only, "-" becomes ".", and the
     * remaining days are added only when above 0. No start and no end give "".
     */
    static String formatDates(String start, String end, int remainDay) {
        String from = day(start);
        String to = day(end);
        if (from.isEmpty() && to.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("活动时间：").append(from).append("-").append(to);
        if (remainDay > 0) {
            sb.append(" 剩余").append(remainDay).append("天");
        }
        return sb.toString();
    }

    private static String day(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        String d = dateTime.trim();
        int space = d.indexOf(' ');
        if (space > 0) {
            d = d.substring(0, space);
        }
        return d.replace('-', '.').replace('/', '.');
    }
}
