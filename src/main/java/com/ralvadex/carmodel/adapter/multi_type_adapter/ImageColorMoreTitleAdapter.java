/*
 * Binds the title row that leads to more colours: it sets the row's text and a click that runs the
 * bean's title-click callback.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.MultiTypeImageMoreColorTitleBean;

public class ImageColorMoreTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageMoreColorTitleBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * This flag is shared by every row the adapter binds and is never reset. The callback
     * therefore runs at most once per adapter instance, and after the first tap, taps on this or
     * any other title row are ignored.
     */
    private boolean clicked;
    public ImageColorMoreTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_color_more_title;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageMoreColorTitleBean multiTypeImageColorTitleBean) {
        ((TextView) holder.get(R.id.carmodel_tv_color_title)).setText(multiTypeImageColorTitleBean.getText());
        holder.itemView.setOnClickListener(v -> {
            if (!clicked) {
                // getmOnTitleClickListener must return a callback when the first tap happens,
                // because it is called without a null check.
                multiTypeImageColorTitleBean.getmOnTitleClickListener().onClick();
                clicked = true;
            }
        });
    }
}
