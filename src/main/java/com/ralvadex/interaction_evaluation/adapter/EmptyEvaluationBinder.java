/*
 * Fills one empty-state row of the evaluation list from an EmptyEvaluationBean. The action button
 * appears only when the bean asks for it, and its click passes the bean's state to the listener.
 * The message text is hidden whenever the bean has no content.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.EmptyEvaluationBean;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

/**
 * 空页面处理类
 */
class EmptyEvaluationBinder {

    static void bindEmptyView(final CommonRecyclerViewHolder holder,
                              final EmptyEvaluationBean emptyEvaluationBean,
                              final EvaluationListAdapter.EvaluationListener listener) {
        // A null bean leaves the row as it is, so a recycled holder keeps whatever text and
        // visibility it showed before.
        if (emptyEvaluationBean == null) {
            return;
        }
        String emptyContent = emptyEvaluationBean.content;
        String buttonText = emptyEvaluationBean.buttonTips;
        TextView tvEmpty = (TextView) holder.getView(R.id.interaction_evaluation_tv_empty);
        TextView tvAction = (TextView) holder.getView(R.id.interaction_evaluation_tv_action);

        if (emptyEvaluationBean.isShowButton) {
            // An empty or null button text falls back to the default retry label.
            tvAction.setText(TextUtils.isEmpty(buttonText) ? "点击重试" : buttonText);
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is captured when the row is bound, so a null listener at
                        // that point makes the click do nothing until the row is bound again.
                        listener.onStateClick(emptyEvaluationBean.state);
                    }
                }
            });
        } else
            tvAction.setVisibility(View.GONE);

        // Both null and "" content hide the message view rather than showing a blank line.
        if (TextUtils.isEmpty(emptyContent)) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setText(emptyContent);
            tvEmpty.setVisibility(View.VISIBLE);

        }

    }

}
