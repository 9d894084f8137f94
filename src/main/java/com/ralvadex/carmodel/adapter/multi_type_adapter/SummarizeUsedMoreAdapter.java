/*
 * Binds the "more listings" row of the summary. The item's title goes into tv_loadmore, and a tap
 * sends the user to one of two listing screens, chosen by whether the item is a certified used
 * car. The tap then reports which of the two was used. Both destinations need an Activity, so a
 * tap does nothing when the adapter's context is anything else.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.data.Eventor;

class SummarizeUsedMoreAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeUsedMoreBean,BaseWrapperMultiTypeViewHolder> {
    public SummarizeUsedMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_evaluate_look_up_view;
    }

    @Override
    protected void bind(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeUsedMoreBean item) {
        ((TextView) holder.findView(R.id.tv_loadmore)).setText(StringUtils.nullToEmpty(item.getTitle()));
        ((TextView) holder.findView(R.id.tv_loadmore)).setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                // Certified items open the item's URL. Other items open the used-car filter (ModuleRouter),
                // with a null master id or name passed as empty text. Each branch reports its own
                // ctitle so the two entries can be told apart.
                if(item.getIsRenZhengUsedCar()){
                    // Here the URL and serial id are passed as they come, with no null-to-empty
                    // step, and the URL opens before the click is reported.
                    CommonUtils.openUrl((Activity) getContext(),item.getUrl());
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setCtitle("gengduocheyuan")
                            .setPid("car_model")
                            .setRefid(item.getSerialId())
                            .build()
                            .report();
                }else{
                    ModuleRouter.openTaoCheTradeFilterParam((Activity) getContext(), item.getSerialId(),
                            StringUtils.nullToEmpty(item.getMasterId()), StringUtils.nullToEmpty(item.getSerialName()));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setCtitle("tuijiangengduocheyuan")
                            .setPid("car_model")
                            .setRefid(item.getSerialId())
                            .build()
                            .report();
                }

            }
        });
    }
}
