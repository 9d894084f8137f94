/*
 * Binds the prompt row of the review section. Tapping its look-up view reports a click event, then
 * passes action code 1102 to the introduce callback together with the bean, the view and the row's
 * position. The handler behind that callback decides what code 1102 does.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeRemindPublishReviewBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;

class RemindPublishReviewAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeRemindPublishReviewBean, BaseWrapperMultiTypeViewHolder> {

    private IntroduceActionListener callback;

    public RemindPublishReviewAdapter(Context context, IntroduceActionListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_remind_publish_review;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeRemindPublishReviewBean meta) {
        holder.findView(R.id.carmodel_look_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, a tap does nothing, and no event is reported either.
                if (null != callback) {
                    if (null != meta) {
                        EventReporter.trackRegionRefOnlyClick("chakanquanbudianping", "", meta.serialId);
                    }
                    // The position comes from getPosition when the tap happens, not when the row
                    // was bound.
                    callback.onItemClick(1102, meta, v, getPosition(holder));

                }
            }
        });
    }
}
