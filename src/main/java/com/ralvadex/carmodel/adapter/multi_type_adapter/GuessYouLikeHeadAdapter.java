/*
 * Binds the heading row of the guess-you-like section by writing the bean's title into the row's
 * title text view. The title is first passed through StringUtils.nullToEmpty. The callback given
 * to the constructor is kept in a field, and binding sets no listener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeHeadBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.introduce.IntroduceActionListener;

class GuessYouLikeHeadAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeGuessYouLikeHeadBean, BaseWrapperMultiTypeViewHolder> {

    private IntroduceActionListener callback;

    public GuessYouLikeHeadAdapter(Context context, IntroduceActionListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_guess_you_like_head_view;
    }

    /**
     * The text is set on every bind, so a reused row shows only the current heading.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeGuessYouLikeHeadBean bean) {
        ((TextView) holder.findView(R.id.carmodel_title)).setText(StringUtils.nullToEmpty(bean.getTitle()));
    }

}
