/*
 * Binds a general section heading by writing the bean's title, run through
 * StringUtils.nullToEmpty, into the row's title text view on every bind.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCommonHeadBean;
import com.ralvadex.carmodel.utils.StringUtils;

class SummarizeCommonHeadAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeCommonHeadBean, BaseWrapperMultiTypeViewHolder> {

    public SummarizeCommonHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain a TextView with the id carmodel_title, because bindItem casts
        // the found view to TextView.
        return R.layout.carmodel_item_summarize_common_head_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCommonHeadBean bean) {
        ((TextView) holder.findView(R.id.carmodel_title)).setText(StringUtils.nullToEmpty(bean.getTitle()));
    }
}
