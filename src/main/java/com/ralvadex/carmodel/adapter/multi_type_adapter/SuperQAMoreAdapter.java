/*
 * Binds a load-more row for the question-and-answer section. The bean's title becomes the row's
 * text, and a tap sends action code 1106 to the introduce callback with the bean, the view and the
 * current position.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperQAMoreBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;

class SuperQAMoreAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeSuperQAMoreBean, BaseWrapperMultiTypeViewHolder> {

    private IntroduceActionListener callback;

    public SuperQAMoreAdapter(Context context, IntroduceActionListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_evaluate_look_up_view;
    }

    /**
     * The bean and holder are captured by the listener; the position is read through getPosition
     * only when the tap happens.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeSuperQAMoreBean bean) {
        ((TextView) holder.findView(R.id.tv_loadmore)).setText(StringUtils.nullToEmpty(bean.getTitle()));
        ((TextView) holder.findView(R.id.tv_loadmore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so the constructor must be given a
                // non-null one.
                callback.onItemClick(1106, bean, v, getPosition(holder));
            }
        });
    }
}
