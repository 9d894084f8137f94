/*
 * Binds a title row in the 50-height title layout, copying the bean's getTitle value into the
 * carmodel_title text view on every bind. No state is kept and no click is handled.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight50TextBean;

public class CommonTitleHeight50Adapter extends BaseContextMultiTypeAdapter<MultiTypeCommonTitleHeight50TextBean, BaseWrapperMultiTypeViewHolder> {
    public CommonTitleHeight50Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout resource is the main difference from the 70-height variant, which reads the
        // title field directly.
        return R.layout.carmodel_item_common_title_height_50;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCommonTitleHeight50TextBean bean) {
        ((TextView) holder.get(R.id.carmodel_title)).setText(bean.getTitle());
    }
}
