/*
 * Renders a car model ranking list from one flat list of AppraiseCarSortDetail items. An item with
 * a non-empty yearTitle becomes a year header row, and any other item becomes a car row.
 * getDataItemViewType picks the type and getLayoutId picks the layout for it. convert fills the
 * views for that type, and isItemClickable limits clicks to car rows.
 */
package com.ralvadex.carmodel.adapter.kobeiadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.model.AppraiseCarSortDetail;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

/**
 * @desc : 车型排行列表适配器
 */

public class CarAppraiseModelSortAdapter extends CommonRecycleViewAdapter<AppraiseCarSortDetail> {

    /**
     * Custom view type codes: header rows use 101 and car rows use 102, and both convert and
     * getLayoutId branch on them.
     */
    private static final int TITLE_VIEW_TYPE = 101;
    private static final int ITEM_VIEW_TYPE = 102;

    public CarAppraiseModelSortAdapter(Context context, List<AppraiseCarSortDetail> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int pos, AppraiseCarSortDetail item) {
        if (holder.getItemViewType() == TITLE_VIEW_TYPE) {
            holder.setText(R.id.carmodel_all_car_tv,
                    context.getString(R.string.carmodel_s_tp_car_year, item.yearTitle));
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE) {
            TextView carNameView = (TextView) holder.getView(R.id.carmodel_tv_cs_name);
            // A selected car shows its name in the red accent color and any other car in the dark
            // default. The color is set on every bind, so a recycled holder never keeps the
            // previous row's color.
            int color = item.isSelected ? R.color.carmodel_c_FF4B3B : R.color.carmodel_c_222222;
            carNameView.setTextColor(ResourceUtils.getColor(color));
            holder.setText(R.id.carmodel_tv_cs_name,
                    context.getString(R.string.carmodel_s_tp_car_name, item.year, item.carName));
            holder.setText(R.id.carmodel_tv_cs_guide_prices, item.referPrice);
            // Only saleStatus 2 shows the sale status marker. INVISIBLE rather than GONE keeps the
            // marker's space, so the row layout does not shift.
            if (item.saleStatus == 2) {
                holder.getView(R.id.carmodel_sale_status).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_sale_status).setVisibility(View.INVISIBLE);
            }
            // When topicCount is 0 or negative, the count field shows a fixed string resource
            // instead of the formatted count.
            if (item.topicCount > 0) {
                holder.setText(R.id.carmodel_tv_cs_count,
                        context.getString(R.string.carmodel_s_sc_apprise_count, item.topicCount));
            } else {
                holder.setText(R.id.carmodel_tv_cs_count,
                        context.getResources().getString(R.string.carmodel_tp_no_price_now));
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TITLE_VIEW_TYPE) {
            return R.layout.carmodel_appraise_model_sort_title_item;
        }
        return R.layout.carmodel_appraise_model_sort_item;
    }

    @Override
    public int getDataItemViewType(int position) {
        // The header is detected by content: any non-empty yearTitle gives TITLE_VIEW_TYPE, and a
        // null or empty one gives ITEM_VIEW_TYPE.
        return !TextUtils.isEmpty(data.get(position).yearTitle) ?
                TITLE_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    protected boolean isItemClickable(int viewType) {
        return viewType == ITEM_VIEW_TYPE;
    }
}
