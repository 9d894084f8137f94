/*
 * Binds a hint title row in the colour list, copying the bean's getText value into
 * carmodel_tv_color_title on every bind. The adapter holds no state and sets no click handler.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.MultiTypeImageColorTipTitleBean;

public class ImageColorMoreTipTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageColorTipTitleBean, BaseWrapperMultiTypeViewHolder> {
    public ImageColorMoreTipTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_color_more_tip_title;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageColorTipTitleBean multiTypeImageColorTipTitleBean) {
        ((TextView) holder.get(R.id.carmodel_tv_color_title)).setText(multiTypeImageColorTipTitleBean.getText());
    }
}
