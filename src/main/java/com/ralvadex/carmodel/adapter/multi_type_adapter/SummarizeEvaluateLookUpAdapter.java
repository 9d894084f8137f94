/*
 * Binds a single load-more row: the bean's title goes into the row's TextView, and tapping it
 * opens the bean's URL in the in-app web view, with a null title or URL turned into an empty
 * string first.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateLookUpBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

class SummarizeEvaluateLookUpAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeSuperEvaluateLookUpBean, BaseWrapperMultiTypeViewHolder> {


    public SummarizeEvaluateLookUpAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_evaluate_look_up_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeSuperEvaluateLookUpBean bean) {
        ((TextView) holder.findView(R.id.tv_loadmore)).setText(StringUtils.nullToEmpty(bean.getTitle()));
        ((TextView) holder.findView(R.id.tv_loadmore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity.
                WebViewLauncher.open((Activity) getContext(), StringUtils.nullToEmpty(bean.getUrl()));
            }
        });
    }
}
