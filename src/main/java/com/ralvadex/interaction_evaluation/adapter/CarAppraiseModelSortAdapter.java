/*
 * Binds a serial's cars, grouped by model year, into two kinds of row. An entry with a non-empty
 * yearTitle is a heading and any other entry is a car row; getLayoutId picks each kind's layout
 * from the type that getItemType returns.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.AppraiseCarSortDetail;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

/**
 * A serial's cars by model year: a heading row for each year, then its cars (the chosen one
 * highlighted) with their guide price, review count and whether they are still sold. Only car
 * rows can be tapped.
 */
public class CarAppraiseModelSortAdapter extends CommonRecycleViewAdapter<AppraiseCarSortDetail> {
    private static final int TITLE_VIEW_TYPE = 101;
    private static final int ITEM_VIEW_TYPE = 102;

    public CarAppraiseModelSortAdapter(Context context, List<AppraiseCarSortDetail> data) {
        super(context, data);
    }

    @Override
    public int getItemType(int position) {
        // An entry with yearTitle set is always drawn as a heading, whatever else it holds.
        return TextUtils.isEmpty(mList.get(position).yearTitle) ? ITEM_VIEW_TYPE : TITLE_VIEW_TYPE;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TITLE_VIEW_TYPE ? R.layout.interaction_evaluation_appraise_model_sort_title_item
                : R.layout.interaction_evaluation_appraise_model_sort_item;
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder holder, int position, AppraiseCarSortDetail item) {
        if (holder.getItemViewType() == TITLE_VIEW_TYPE) {
            holder.setText(R.id.interaction_evaluation_all_car_tv, mContext.getString(R.string.interaction_evaluation_s_tp_car_year, item.yearTitle));
            // Heading rows get no click listener and are not clickable.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            return;
        }
        TextView name = holder.getView(R.id.interaction_evaluation_tv_cs_name);
        // The selected car is drawn in the highlight colour, and all others in the normal text
        // colour.
        name.setTextColor(ResourceUtils.getColor(item.isSelected ? R.color.interaction_evaluation_FE4B3A : R.color.interaction_evaluation_222222));
        name.setText(mContext.getString(R.string.interaction_evaluation_s_tp_car_name, item.year, item.carName));
        holder.setText(R.id.interaction_evaluation_tv_cs_guide_prices, item.referPrice);
        // The marker shows only for saleStatus 2. INVISIBLE keeps its space, so rows line up
        // whether or not the marker shows.
        holder.getView(R.id.interaction_evaluation_sale_status).setVisibility(item.saleStatus == 2 ? View.VISIBLE : View.INVISIBLE);
        // A count of zero or less shows the fallback string instead of a number.
        holder.setText(R.id.interaction_evaluation_tv_cs_count, item.topicCount > 0
                ? mContext.getString(R.string.interaction_evaluation_s_sc_apprise_count, item.topicCount)
                : mContext.getString(R.string.interaction_evaluation_tp_no_price_now));
    }
}
