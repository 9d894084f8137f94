/*
 * Binds one colour choice in a colour picker list: its name, a round swatch of its RGB value, and
 * a selected or unselected style taken from the bean's isSelected flag. Taps reach the typed
 * listener only while the adapter's context is a CarImageColorPickActivity. Where the adapter is
 * used under any other context, it shows the colours and ignores taps.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ColorTagBean;
import com.ralvadex.carmodel.view.activity.CarImageColorPickActivity;
import com.ralvadex.carmodel.widget.RatioCircleColorView;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class ImageColorItemAdapter extends BaseContextMultiTypeAdapter<ColorTagBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener<ColorTagBean> listener;

    public ImageColorItemAdapter(Context context, OnItemClickListener<ColorTagBean> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_color_item;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull ColorTagBean colorTagBean) {
        TextView colorDescTV = (TextView) holder.get(R.id.carmodel_tv_color_desc);
        colorDescTV.setText(colorTagBean.colorName);

        RatioCircleColorView mCircleColorView = (RatioCircleColorView) holder.get(R.id.carmodel_color_view);
        // The second argument is 16dp converted to pixels by ResourceUtils.dpToPx, so it scales
        // with screen density.
        mCircleColorView.setColor(colorTagBean.colorRgb, ResourceUtils.dpToPx(16.0F));

        // Both branches set the background and the text colour together, so a reused holder always
        // matches the current bean's selection.
        if (colorTagBean.isSelected) {
            holder.itemView.setBackgroundResource(R.drawable.carmodel_shape_c_0cff4b3b_round_7);
            colorDescTV.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_ffff4b3b));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            colorDescTV.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_222222));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((getContext() instanceof CarImageColorPickActivity) && listener != null) {
                    // Reports 0 with the bean and a position looked up at tap time.
                    listener.onItemClick(0, colorTagBean, v, getPosition(holder));
                }
            }
        });
    }
}
