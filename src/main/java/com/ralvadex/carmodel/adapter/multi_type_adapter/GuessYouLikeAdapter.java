/*
 * Binds a guess-you-like row by handing the bean's car list to the GuessYouLikeView found in the
 * row's layout.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeCarItemBean;
import com.ralvadex.carmodel.widget.GuessYouLikeView;

class GuessYouLikeAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeGuessYouLikeCarItemBean, BaseWrapperMultiTypeViewHolder> {

    public GuessYouLikeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_adapter_item_you_like;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeGuessYouLikeCarItemBean bean) {
        // A null list returns before the view is touched, so the view keeps whatever it held from
        // its previous bind.
        if (bean.getSummarizeLikeCarBeans() == null) {
            return;
        }
        ((GuessYouLikeView) holder.findView(R.id.carmodel_guessyoulikeview)).setDataToView(bean.getSummarizeLikeCarBeans());
    }
}
