/*
 * Fills each row of a price summary list from a TransactionPriceHomeBean. Every row uses the same
 * layout and shows an icon, a name, the deal price range with its deal count, the guide price
 * range, and a price difference indicator. The color and icon of the difference are chosen from
 * the sign of diffPrice parsed as a float.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class TransactionPriceAdapter extends CommonRecycleViewAdapter<TransactionPriceHomeBean> {
    public TransactionPriceAdapter(Context context, List<TransactionPriceHomeBean> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, TransactionPriceHomeBean item) {
        ImageView iv = holder.getView(R.id.carmodel_iv_tp_icon);
        // An empty URL skips loading and clears the icon. The {0}
        // placeholder in the URL is filled with 1.
        if (!TextUtils.isEmpty(item.imageUrl)){
            ImageLoaderFacade.load(item.imageUrl.replace("{0}", "1")).into(iv);
        } else {
            iv.setImageDrawable(null);
        }
        TextView tvName = holder.getView(R.id.carmodel_tv_tp_name);
        tvName.setText(item.showName);

        TextView tvDonePrices = holder.getView(R.id.carmodel_tv_tp_done_prices);
        TextView tvCount = holder.getView(R.id.carmodel_tv_tp_count);
        // A count of zero or less shows gray no-price text and hides the count with INVISIBLE, so
        // its space in the layout is kept. A positive count shows the min–max deal range in red.
        if(item.carPriceCount <= 0){
            tvDonePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
            tvDonePrices.setText(context.getResources().getString(R.string.carmodel_tp_no_price_now));
            tvCount.setVisibility(View.INVISIBLE);
        }else{
            tvDonePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
            // The deal range and the guide range below both use the same two-argument range
            // format, filled with a min and a max value.
            tvDonePrices.setText(context.getString(R.string.carmodel_s_tp_price_area, item.minCarPrice, item.maxCarPrice));
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(context.getResources().getString(R.string.carmodel_s_tp_count, item.carPriceCount));
        }

        TextView tvGuidePrices = holder.getView(R.id.carmodel_tv_tp_guide_prices);
        // The guide range is always shown, whatever the deal count is.
        tvGuidePrices.setText(context.getString(R.string.carmodel_s_tp_price_area, item.minReferPrice, item.maxReferPrice));

        TextView tvPrices = holder.getView(R.id.carmodel_tv_tp_price);
        try {
            // A null or non-numeric diffPrice throws here. The catch then clears tvPrices'
            // text and icon.
            float percentFloatNum = Float.valueOf(item.diffPrice);
            // A positive difference shows the down icon in green. A negative one shows the up icon
            // in red with every '-' removed, so "-1.5" is shown as "1.5". Zero shows no icon, gray
            // text and the no-change string.
            if (percentFloatNum > 0) {
                tvPrices.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                tvPrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
                tvPrices.setText(context.getString(R.string.carmodel_s_tp_price_1, item.diffPrice));
            } else if (percentFloatNum < 0) {
                tvPrices.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                tvPrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                tvPrices.setText(context.getString(R.string.carmodel_s_tp_price_1,item.diffPrice.replace("-", "")));
            } else {
                tvPrices.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                tvPrices.setText(context.getString(R.string.carmodel_s_tp_no_change));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            tvPrices.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvPrices.setText("");
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout, whatever the viewType.
        return R.layout.carmodel_tp_home_item;
    }


}
