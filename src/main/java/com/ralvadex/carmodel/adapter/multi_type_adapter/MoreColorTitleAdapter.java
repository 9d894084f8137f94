/*
 * Binds a "more colors" title row whose click calls the title listener carried by the bean, at
 * most once per adapter instance.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.MultiTypeImageMoreInnerColorTitleBean;

public class MoreColorTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeImageMoreInnerColorTitleBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * This flag belongs to the adapter, not to a row, so after any one title row fires, no title
     * row of this adapter fires again.
     */
    private boolean clicked;

    public MoreColorTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_color_more_title;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeImageMoreInnerColorTitleBean bean) {
        ((TextView) holder.findView(R.id.carmodel_tv_color_title)).setText(bean.getText());
        holder.itemView.setOnClickListener(view -> {
            if (!clicked) {
                // The listener is fetched from the bean at click time, so it is the one held by
                // the bean bound to this row.
                bean.getmOnTitleClickListener().onClick();
                clicked = true;
            }
        });
    }
}
