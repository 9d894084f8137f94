/*
 * Renders one car price row in a multi-type recycler list. The list calls matches() to find the
 * delegate for an item, inflates getLayoutId(), then calls bindView() to fill the row from a
 * CarInfo. The row shows a year-and-name label, a transmission label and a price whose unit
 * character is smaller and recoloured, and it can hide its divider. Taps go to an optional
 * CarClickListener, which should be set before rows bind, because the click handler is attached
 * only during binding.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.StringUtils;

public class CarPriceDelegate implements ItemDelegate<IBaseBean> {

    /**
     * Receives the CarInfo captured for the tapped row when it was bound.
     */
    public interface CarClickListener {
        void onCarClick(CarInfo carInfo);
    }

    /**
     * Used only to resolve the colour resource for the price unit span.
     */
    private Context context;

    private CarClickListener listener;

    public CarClickListener getListener() {
        return listener;
    }

    public void setListener(CarClickListener listener) {
        this.listener = listener;
    }

    public CarPriceDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_paramfragment_pop_car_price;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        // Claims every item with state type 1 at any position, so bindView still checks the bean
        // class.
        return iBaseBean.getStateType() == 1;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        // Null or non-CarInfo items return at once, and the recycled row keeps whatever it showed
        // before.
        if (iBaseBean == null || !(iBaseBean instanceof CarInfo)) {
            return;
        }

        final CarInfo carInfo = (CarInfo) iBaseBean;
        // Both branches set visibility because a recycled holder may still carry the opposite
        // state from another row.
        if (carInfo.hintLine) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // Example: year 2020 and name "X" produce "2020款 X". An empty name clears the label even
        // when a year is present.
        if (!StringUtils.isEmpty(carInfo.name)) {
            ((TextView) holder.getView(R.id.tv_car_year_name)).setText(carInfo.year + "款 " + carInfo.name);
        } else {
            ((TextView) holder.getView(R.id.tv_car_year_name)).setText("");
        }
        if (carInfo.tranAndGearNum != null) {
            ((TextView) holder.getView(R.id.tv_car_grade)).setText(carInfo.tranAndGearNum);
        } else {
            ((TextView) holder.getView(R.id.tv_car_grade)).setText("");
        }
        TextView tv_car_price_now = (TextView) holder.getView(R.id.tv_car_price_now);
        if (!StringUtils.isEmpty(carInfo.minPrice)) {
            // Example: "12.5" becomes "12.5万" with length 5. Both spans cover index 4 to 5, only
            // the appended unit character, which gets the colour and a 12dip size (true means the
            // size is in dip).
            String minPrice = carInfo.minPrice + "万";
            SpannableStringBuilder ssb = new SpannableStringBuilder(minPrice);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carmodel_c_101010)), minPrice.length() - 1, minPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(12, true), minPrice.length() - 1, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_car_price_now.setText(ssb);
        } else {
            tv_car_price_now.setText("暂无");
        }

        if (listener != null) {
            ((RelativeLayout) holder.getView(R.id.carmodel_rl_item)).setOnClickListener(new View.OnClickListener() {
                // The handler captures this bind's carInfo, so a tap reports the item most
                // recently bound to the row.
                @Override
                public void onClick(View view) {
                    listener.onCarClick(carInfo);
                }
            });
        }
    }
}
