/*
 * Binds a year heading row by writing the item's title, passed through nullToEmpty, into the
 * carmodel_year text view. A null title therefore never leaves the previous heading from a reused
 * view in place.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleYearBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class CarStyleYearAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeCarStyleYearBean, BaseWrapperMultiTypeViewHolder> {
    public CarStyleYearAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_car_style_year_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleYearBean item) {
        ((TextView) holder.findView(R.id.carmodel_year)).setText(StringUtils.nullToEmpty(item.getTitle()));
    }
}
