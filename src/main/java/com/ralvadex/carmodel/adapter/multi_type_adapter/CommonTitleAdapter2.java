/*
 * Binds a plain title row, writing the bean's title field into the text view of the common
 * list-title layout on every bind. The adapter keeps no state and sets no click handler.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;

public class CommonTitleAdapter2 extends BaseContextMultiTypeAdapter<MultiTypeCommonTitleTextBean, BaseWrapperMultiTypeViewHolder> {
    public CommonTitleAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_common_rlv_title_view;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCommonTitleTextBean bean) {
        ((TextView) holder.get(R.id.text)).setText(bean.title);
    }
}
