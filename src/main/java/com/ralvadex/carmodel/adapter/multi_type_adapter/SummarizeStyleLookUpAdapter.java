/*
 * Binds a style "look up" row that shows no bean data and only routes clicks on its content view
 * to an IntroduceActionListener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeCarStyleLookUpBean;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;

public class SummarizeStyleLookUpAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeCarStyleLookUpBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * It may be null, in which case clicks are ignored.
     */
    private IntroduceActionListener listener;

    public SummarizeStyleLookUpAdapter(Context context, IntroduceActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_summarize_car_style_look_up_view;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeCarStyleLookUpBean bean) {
        // The listener is set on every bind, so a reused view always reports the bean currently
        // bound to it.
        holder.findView(R.id.carmodel_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Action code 1103 identifies this row type to the listener. The position
                    // comes from getPosition at click time rather than bind time.
                    listener.onItemClick(1103, bean, v, getPosition(holder));
                }
            }
        });
    }
}
