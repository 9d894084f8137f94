/*
 * Binds the question-and-answer section title row. Tapping its look-up view opens the question
 * list through the router. The context passed to the constructor is kept in activityContext and
 * sent to the router as the key_activity parameter.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeQATitleBean;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;
import com.drarono.router.Router;

public class QATitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeQATitleBean, BaseWrapperMultiTypeViewHolder> {
    private IntroduceActionListener callback;
    private Context activityContext;

    public QATitleAdapter(Context context, IntroduceActionListener callback) {
        super(context);
        activityContext = context;
        this.callback = callback;

    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_qa_title;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeQATitleBean bean) {
        // The listener is set again on every bind, but it captures no item data, so a reused row
        // needs no reset.
        holder.findView(R.id.carmodel_look_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //当点击看全部的时候，跳转到问答列表界面
                Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("openQAListActivity").
                        addMethodParams("key_activity", activityContext).execute();
            }
        });
    }
}
