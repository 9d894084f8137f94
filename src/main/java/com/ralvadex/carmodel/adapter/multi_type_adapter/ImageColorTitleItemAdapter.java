/*
 * Binds a colour-section title row straight from a String item and writes the string into
 * carmodel_tv_color_title. The item type is String itself, so no bean class is involved.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

public class ImageColorTitleItemAdapter extends BaseContextMultiTypeAdapter<String, BaseWrapperMultiTypeViewHolder> {
    public ImageColorTitleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_color_title_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull String s) {
        ((TextView) holder.get(R.id.carmodel_tv_color_title)).setText(s);
    }
}
