/*
 * Binds the heading row of the review section by writing the bean's title into the row's title
 * text view, after passing it through StringUtils.nullToEmpty. The callback given to the
 * constructor is kept in a field, and binding sets no listener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewTitleBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;

public class ReviewTitleAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeReviewTitleBean, BaseWrapperMultiTypeViewHolder> {

    private IntroduceActionListener callback;

    public ReviewTitleAdapter(Context context, IntroduceActionListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_review_head;
    }

    /**
     * The text is set on every bind, so a reused row shows only the current heading.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeReviewTitleBean meta) {
        ((TextView) holder.findView(R.id.carmodel_title)).setText(StringUtils.nullToEmpty(meta.getTitle()));
    }
}
