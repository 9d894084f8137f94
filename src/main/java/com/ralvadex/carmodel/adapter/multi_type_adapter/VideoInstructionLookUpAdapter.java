/*
 * Binds the "more video manuals" link row: the item's title goes into tv_loadmore. A tap reports a
 * click for the series, then opens CarImageVideoVrActivity on its TYPE_VIDEO tab for that series.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionLookUpBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.data.Eventor;

class VideoInstructionLookUpAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeVideoInstructionLookUpBean,BaseWrapperMultiTypeViewHolder> {
    public VideoInstructionLookUpAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_video_instruction_look_up_view;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeVideoInstructionLookUpBean item) {
        ((TextView) holder.findView(R.id.tv_loadmore)).setText(StringUtils.nullToEmpty(item.getTitle()));
        ((TextView) holder.findView(R.id.tv_loadmore)).setOnClickListener(v -> {
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setCtitle("gengduoshipinshuomingshu")
                    .setCtrgn("zongshu")
                    .setRefid(item.getSerialId())
                    .setPid("car_model")
                    .build()
                    .report();
            // Only the serial id and the tab carry values; the two remaining arguments are empty
            // strings.
            Intent intent = CarImageVideoVrActivity.createStyleIntentWithTab(getContext(),
                    item.getSerialId(), "TYPE_VIDEO", "", "");
            // Unlike the used-car rows, this starts the screen without checking that the context
            // is an Activity.
            getContext().startActivity(intent);
        });
    }
}
