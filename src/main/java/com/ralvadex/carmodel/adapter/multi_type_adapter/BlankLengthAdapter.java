/*
 * Binds a spacer row whose height comes from the item. bindItem reads the item's length and finds
 * the container view. For a positive length it resizes the container to full width and exactly
 * that many pixels high.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBlankLengthBean;

public class BlankLengthAdapter extends BaseContextMultiTypeAdapter<MultiTypeBlankLengthBean, BaseWrapperMultiTypeViewHolder> {
    public BlankLengthAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_view_blank_length;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeBlankLengthBean item) {
        int height = item.getLength();
        FrameLayout llContent = (FrameLayout) holder.findView(R.id.carmodel_container);
        // A length of zero or below leaves the container's layout params untouched, so the view
        // keeps whatever size it already had.
        if ( height > 0 ) {
            ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
            llContent.setLayoutParams(layoutParams);
        }
    }
}
