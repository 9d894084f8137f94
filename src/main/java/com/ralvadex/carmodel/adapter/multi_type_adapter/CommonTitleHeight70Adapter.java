/*
 * Binds a title row in the 70-height title layout, copying the bean's title field into the
 * carmodel_title text view on every bind. No state is kept and no click is handled.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight70TextBean;

public class CommonTitleHeight70Adapter extends BaseContextMultiTypeAdapter<MultiTypeCommonTitleHeight70TextBean, BaseWrapperMultiTypeViewHolder> {
    public CommonTitleHeight70Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout resource is the main difference from the 50-height variant, which reads the
        // title through getTitle.
        return R.layout.carmodel_item_common_title_height_70;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCommonTitleHeight70TextBean bean) {
        ((TextView) holder.get(R.id.carmodel_title)).setText(bean.title);
    }
}
