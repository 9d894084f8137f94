/*
 * Shows one row of the basic body-size table, with a title, a value and a red-highlighted "共N款"
 * count. Tapping the count publishes the bound ItemsBeen through CarPublishObservable. Every text
 * and the click listener are set or cleared on each bind, so a recycled holder never shows the
 * previous row's values or publishes it.
 */
package com.ralvadex.carmodel.delegate;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

/**
 * Binds state-type 2 rows of the basic table (the body sizes): the group title, the value, and a
 * tappable "共N款" count that publishes the row so that the page lists its cars.
 */
public class ParamSeriesDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public ParamSeriesDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_series_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 2;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof ItemsBeen)) {
            return;
        }
        final ItemsBeen itemsBeen = (ItemsBeen) iBaseBean;
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvData = (TextView) holder.getView(R.id.tv_data);
        TextView tvCommon = (TextView) holder.getView(R.id.tv_common);
        // Empty titles become "" instead of leaving the old text of a reused view.
        tvTitle.setText(TextUtils.isEmpty(itemsBeen.title) ? "" : itemsBeen.title);

        DataBeen dataBeen = itemsBeen.data;
        tvData.setText(dataBeen == null || TextUtils.isEmpty(dataBeen.data) ? "" : dataBeen.data);
        // A missing DataBeen gives null carIds, which the emptiness check then treats like an
        // empty list.
        List<Integer> carIds = dataBeen == null ? null : dataBeen.carIds;
        // A row without cars shows no count and takes no tap.
        if (CollectionUtils.isEmpty(carIds)) {
            tvCommon.setText("");
            // The listener is removed so that a reused view does not still publish the row it
            // showed before.
            tvCommon.setOnClickListener(null);
            return;
        }
        String size = carIds.size() + "";
        String content = "共" + size + "款";
        // Only the number is coloured: for 12 cars the content is "共12款", size has length 2, and
        // the span runs from 1 to 3, which covers "12".
        SpannableString store = SpanUtils.applyForegroundColor(content, 1, size.length() + 1,
                ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
        tvCommon.setText(store);
        tvCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemsBeen is the row captured at this bind, and each bind replaces the listener,
                // so a tap publishes the row on screen.
                CarPublishObservable.getInstance().publish(itemsBeen);
            }
        });
    }
}
