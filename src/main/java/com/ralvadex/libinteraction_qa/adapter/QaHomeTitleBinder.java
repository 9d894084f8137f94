/*
 * Binds a section header row. It sets the title text, shows the more view only when isShowMore is
 * set, and sends taps on that view to the OnTitleClickListener with the model, its titleId and the
 * bound position.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeTitleModel;

/**
 * 功能：标题
 */
class QaHomeTitleBinder {

    static void bind(Context context, QaHomeAdapter.OnTitleClickListener listener, CommonRecyclerViewHolder holder, int position, QaHomeTitleModel model) {
        TextView titleTextView = (TextView) holder.getView(R.id.qa_tv_home_title);
        titleTextView.setText(model.title);

        TextView moreTextView = (TextView) holder.getView(R.id.qa_tv_home_more);
        moreTextView.setVisibility(model.isShowMore ? View.VISIBLE : View.GONE);
        // The handler is attached even while the view is hidden; with a null listener, taps do
        // nothing.
        moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(model, model.titleId, position);
                }
            }
        });
    }
}
