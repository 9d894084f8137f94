/*
 * Binds a style-title row by writing the item's title, or empty text when it is null, into the
 * carmodel_style_title TextView; it attaches no listeners.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleTitleBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class CarStyleTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeCarStyleTitleBean,BaseWrapperMultiTypeViewHolder> {
    public CarStyleTitleAdapter(Context context) {
        super(context);
    }

    /**
     * The inflated layout must hold a view with id carmodel_style_title, because bind casts that
     * view to a TextView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_car_style_title_view;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeCarStyleTitleBean item) {
        ((TextView) holder.findView(R.id.carmodel_style_title)).setText(StringUtils.nullToEmpty(item.getTitle()));
    }
}
