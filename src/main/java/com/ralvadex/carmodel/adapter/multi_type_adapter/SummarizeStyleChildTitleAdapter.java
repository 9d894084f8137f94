/*
 * Binds a style child title row by putting the bean's title into one TextView, with a null title
 * shown as empty text.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleChildTitleBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class SummarizeStyleChildTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeCarStyleChildTitleBean, BaseWrapperMultiTypeViewHolder> {
    public SummarizeStyleChildTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_car_style_parameter_view;
    }

    /**
     * Only the text changes, so a reused row carries no other state from an earlier bind.
     */
    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleChildTitleBean bean) {
        ((TextView) holder.findView(R.id.carmodel_car_style_parameter)).setText(StringUtils.nullToEmpty(bean.getTitle()));
    }
}
