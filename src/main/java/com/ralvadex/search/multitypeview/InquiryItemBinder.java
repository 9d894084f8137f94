/*
 * Binds one car-model row of the inquiry list: title, divider, transmission tag, a two-style
 * price, an action button and a calculator link. The price text drives several parts at once: an
 * empty value or one containing "暂无" hides the inquiry button and the calculator link and drops
 * the unit styling. isStopSelling switches the action button between a used-car filter route and
 * the enquiry schema route, in both its look and its click. setBrandInfo supplies the brand id and
 * name that the trackers and routes read. brandName must be set before a calculator tap because it
 * is concatenated into the calculator title.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchStyleBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.SearchTracker;

public class InquiryItemBinder extends WrapperItemBinder<SearchStyleBean, BaseWrapperMultiTypeViewHolder> {
    private String brandId;
    private String brandName;

    public InquiryItemBinder(Context context) {
        super(context);
    }

    /**
     * These values are read when a click happens and when the calculator title is built, not at
     * bind time.
     */
    public void setBrandInfo(String brandId, String brandName) {
        this.brandId = brandId;
        this.brandName = brandName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_inquiry;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchStyleBean bean) {
        TextView tvCarTitle = holder.findView(R.id.tv_car_title);
        tvCarTitle.setText(bean.name);
        holder.findView(R.id.bottom_line).setVisibility(bean.showDivider ? View.VISIBLE : View.INVISIBLE);
        ((TextView) holder.findView(R.id.tv_car_model_tag)).setText(TextUtils.isEmpty(bean.tranAndGearNum) ?
                "暂无" : bean.tranAndGearNum);

        TextView tvInquiry = holder.findView(R.id.tv_inquiry);
        TextView tvCarPrice = holder.findView(R.id.tv_car_price);
        SpannableString spannableString = new SpannableString(bean.minPrice);
        if (TextUtils.isEmpty(bean.minPrice) || bean.minPrice.contains("暂无")) {
            tvInquiry.setVisibility(View.INVISIBLE);
            // When there is no usable price, the whole text is bold and drawn at 80% size, with no
            // separate unit part.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, bean.minPrice.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, spannableString.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCarPrice.setText(spannableString);
        } else {
            tvInquiry.setVisibility(View.VISIBLE);
            // A usable price is split so that its last two characters act as a unit. For a
            // six-character value, characters 0 to 3 are bold, and characters 4 and 5 are drawn at
            // 50% size in #222222.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, bean.minPrice.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), spannableString.length() - 2,
                    spannableString.length
                            (), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 2, spannableString
                    .length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCarPrice.setText(spannableString);
        }

        // A stopped model shows a greyed "买二手车" button. Every other state gets the
        // enabled inquiry style, with text from AppRouter.
        if (bean.isStopSelling()) {
            tvInquiry.setText("买二手车");
            tvInquiry.setEnabled(true);
            tvInquiry.setTextColor(ResourceUtils.getColor(R.color.search_c_CCCCCC));
            tvInquiry.setBackgroundResource(R.drawable.search_100corner_f8f8f8);
        } else {
            tvInquiry.setText(AppRouter.getLizText());
            tvInquiry.setEnabled(true);
            tvInquiry.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));
            tvInquiry.setBackgroundResource(R.drawable.search_corner_red_100);
        }

        // The position is captured once per bind and made 1-based, so clicks report the position
        // the row had when it was bound.
        final int position = getPosition(holder) + 1;
        tvInquiry.setOnClickListener(view -> {
            // The stop-selling check is repeated when the tap happens and matches the branch that
            // styled the button.
            if (bean.isStopSelling()) {
                SearchTracker.buildClickParams("ershoucheyuyuekanche", "chekuanliebiao", brandId,
                        DTypeEnum.CAR_MODEL.getValue(), position);
                AppRouter.openTaoCheTradeFilter((Activity) getContext(), "brandid", brandId,
                        brandName);
            } else {
                SearchTracker.buildClickParams("xundijia", "chekuanliebiao", brandId,
                        DTypeEnum.CAR_MODEL.getValue(), position);
                // Here ptitle comes from Eventor's current page. The schema must already contain a
                // query string because the parameters are joined with "&".
                Router2.build(bean.enquirySchema + "&ptitle=" + Eventor.getCurrentPage() + "&ctitle=xundijia&crgn=chekuanliebiao").go(getContext());
            }
        });

        holder.itemView.setOnClickListener(v -> {
            SearchTracker.trackSearchCarClick("chekuanliebiao",
                    "mingcheng", bean.id, 10003, position);
            AppRouter.openCarStyleDetail((Activity) getContext(), bean.id);
        });

        // The calculator link needs both an on-sale model and a usable price. Every other case
        // hides it with INVISIBLE, so the row keeps its layout.
        holder.findView(R.id.tv_car_calculate).setVisibility(bean.isOnSale() && !(TextUtils.isEmpty(bean.minPrice) || bean
                .minPrice.contains("暂无")) ? View.VISIBLE : View.INVISIBLE);
        holder.setOnClickListener(R.id.tv_car_calculate, view -> {
            SearchTracker.trackSearchCarClick("jisuanqi",
                    "chekuanliebiao", bean.id, 10003, position);
            // The calculator title is the brand name, a space and then the model name; for
            // example, "A" and "B" give "A B".
            AppRouter.openCarCalculator((Activity) getContext(), brandId, bean.id, brandName.concat(" ").concat
                    (bean.name));
        });
    }
}
