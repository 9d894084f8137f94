/*
 * Binds a car series result card: price, market tag, series image with its "{0}" placeholder
 * filled by "6", a formatted series name and one bottom action button. The sale state is checked
 * in a fixed order: waiting for sale first, then on sale, then stop selling. The same order is
 * used when styling the button and when handling its click, so the two stay in step. A waiting
 * series shows a launch-reminder button that opens the reminder screen. An on-sale series with a
 * usable price shows an inquiry button that routes to its enquiry schema. Tapping the card opens
 * the series summary, and each tracking call uses SearchKeyword's keyword and type with a 1-based
 * layout position.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.fragment.SearchAllResultFragment;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.finals.FragmentEventEnum;
import com.drarono.root.image.ImageLoaderFacade;

public class SearchFastCarItemBinder extends WrapperItemBinder<SearchCarBean, BaseWrapperMultiTypeViewHolder> {

    public SearchFastCarItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_fast_car_item;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchCarBean bean) {

        String priceTxt = bean.priceRange;
        TextView tvCarPrice = holder.findView(R.id.tv_car_price);
        tvCarPrice.setText(priceTxt);
        bindMarketTag(holder.findView(R.id.tv_car_tag), bean);
        if (bean.isWaitingSale()) {
            applyBottomButton(holder.findView(R.id.tv_bottom_event), "上市提醒", R.color.search_c_3377FF,
                    R.drawable.search_corner_shangshitixing, View.VISIBLE);
        } else {
            if (bean.isOnSale()) {
                // A price counts as usable when it is non-empty and does not contain "暂无";
                // otherwise the inquiry button is kept INVISIBLE.
                boolean hasInquiry = !TextUtils.isEmpty(priceTxt) && !priceTxt.contains("暂无");
                applyBottomButton(holder.findView(R.id.tv_bottom_event), "询底价", R.color.search_c_FF4B3B,
                        R.drawable.search_fast_corner_xundijia, hasInquiry ? View.VISIBLE : View.INVISIBLE);
            } else {
                // A series in none of the three states leaves the bottom button as the previous
                // bind of this holder set it.
                if (bean.isStopSelling()) {
                    holder.findView(R.id.tv_bottom_event).setVisibility(View.INVISIBLE);
                }
            }
        }
        //车系图
        ImageLoaderFacade.load(bean.getImageUrl().replace("{0}", "6")).into(holder.<ImageView>findView(R.id
                .iv_car));
        TextView tvCarType = holder.findView(R.id.tv_car_type);
        // The series name is formatted together with the current search history before it is
        // shown.
        String formatName = CarBrandLogos.formatSerialName(bean.getSerialName(), SearchKeyword.getInstance().getHistory());
        tvCarType.setText(formatName);
        // Only the waiting and on-sale branches act, so a tap on the button for a stop-selling
        // series, or for any other state, does nothing.
        holder.setOnClickListener(R.id.tv_bottom_event, view -> {
            if (bean.isWaitingSale()) {
                SearchTracker.trackNewsReminder(bean.serialId, holder
                                .getLayoutPosition() + 1, SearchKeyword.getInstance().getKeyword(),
                        SearchKeyword.getInstance().getType(), DTypeEnum.CAR_MODEL.getValue());
                AppRouter.openCarOnMarketRemind((Activity) getContext(), String.valueOf(bean.serialId), "");
            } else if (bean.isOnSale()) {
                SearchTracker.trackCarClickSimple(SearchKeyword.getInstance().getKeyword(),
                        SearchKeyword.getInstance().getType(),
                        String.valueOf(bean.serialId), holder
                                .getLayoutPosition() + 1, DTypeEnum.CAR_MODEL.getValue());
                String value = FragmentEventEnum.getValueByKey(SearchAllResultFragment.class.getSimpleName());
                String schemaUrl = bean.enquirySchema;
                // The extra parameters start with "&", so the enquiry schema must already carry a
                // query string.
                Router2.build(schemaUrl + "&ptitle=" + value + "&ctitle=xundijia&crgn=dingtong").go(getContext());
            }
        });
        holder.itemView.setOnClickListener(view -> {
            SearchTracker.trackCarClickDetail(SearchKeyword.getInstance().getKeyword(),
                    SearchKeyword.getInstance().getType(),
                    String.valueOf(bean.serialId), DTypeEnum.CAR_MODEL.getValue(), "gengduochexing",
                    holder.getLayoutPosition() + 1, "search");
            AppRouter.openSummarize((Activity) getContext(), String.valueOf(bean.getSerialId()), bean.serialName);

        });
    }

    /**
     * Sets the text, color, background and visibility together, so a recycled view keeps nothing
     * from the state it showed before.
     */
    private void applyBottomButton(TextView viewById, String txt, @ColorRes int textColor, @DrawableRes int resId
            , int visibility) {
        viewById.setText(txt);
        viewById.setTextColor(ResourceUtils.getColor(textColor));
        viewById.setBackgroundResource(resId);
        viewById.setVisibility(visibility);
    }

    /**
     * Stop selling takes priority over any carMarket tag and returns early with its own grey
     * style.
     */
    private void bindMarketTag(TextView textView, SearchCarBean bean) {
        //已停售
        if (bean.isStopSelling()) {
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.search_corner_yitingshou);
            textView.setTextColor(ResourceUtils.getColor(R.color.search_c_646464));
            textView.setText("已停售");
            return;
        }
        //其他标签
        if (bean.carMarket == null || TextUtils.isEmpty(bean.carMarket.value)) {
            textView.setVisibility(View.INVISIBLE);
            return;
        }
        //赋值
        textView.setText(bean.carMarket.value);
        // From here on, the tag text is white on whichever background is chosen below.
        textView.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));

        // Only types 1 and 2 have a background. Any other type keeps the text set above but hides
        // the view.
        if (bean.carMarket.type == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.search_corner_quanxinchexing);
        } else if (bean.carMarket.type == 2) {
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.search_corner_jijiangshangshi);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

}
