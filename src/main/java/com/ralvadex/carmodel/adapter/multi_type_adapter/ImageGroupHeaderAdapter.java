/*
 * Binds a group header row by putting the bean's header text into a single TextView.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class ImageGroupHeaderAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageGroupHeaderTextBean, BaseWrapperMultiTypeViewHolder> {
    public ImageGroupHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_group_header_text;
    }

    /**
     * A null header is shown as an empty string rather than passed to setText.
     */
    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageGroupHeaderTextBean bean) {
        ((TextView)holder.findView(R.id.carmodel_header_text)).setText(StringUtils.nullToEmpty(bean.getHeader()));
    }
}
