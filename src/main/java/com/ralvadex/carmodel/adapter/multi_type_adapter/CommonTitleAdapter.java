/*
 * Binds a title bean by inflating a fixed title layout and copying the bean's title into its text
 * view, with no click or payload handling.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;

public class CommonTitleAdapter extends BaseContextMultiTypeAdapter<CommonTitleHeight_70_Mar_20_TextBean, BaseWrapperMultiTypeViewHolder> {

    public CommonTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_common_title_height_70_margin_20;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull CommonTitleHeight_70_Mar_20_TextBean item) {
        final TextView titleTV = (TextView) holder.findView(R.id.carmodel_title);
        // The title is set on every bind, so a reused holder never keeps an earlier title.
        titleTV.setText(item.title);
    }
}
