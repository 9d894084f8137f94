/*
 * Binds the placeholder row shown when there are no comments. The item's isShowButton flag chooses
 * between a publish button and an empty-state message. When a listener is given, taps on the
 * publish button and on the empty-state image are reported with action codes 9 and 8 and the
 * holder's position at tap time.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;

public class CommentEmptyAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarModelCommentEmptyBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemClickListener listener;

    public CommentEmptyAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_comment_empty;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarModelCommentEmptyBean atlasEmptyBean) {
        String content = atlasEmptyBean.content;
        TextView tv_empty = (TextView) holder.findView(R.id.tv_empty);
        TextView tv_publish = (TextView) holder.findView(R.id.carmodel_tv_publish);
        // Exactly one of the two views is visible after binding. The content text is used only
        // when the button is hidden, and empty content keeps whatever text the message view
        // already had.
        if (atlasEmptyBean.isShowButton) {
            tv_empty.setVisibility(View.GONE);
            tv_publish.setVisibility(View.VISIBLE);
        } else {
            tv_publish.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                tv_empty.setText(content);
            }
        }

        // Click handlers are attached only when the adapter was built with a listener. The inner
        // checks re-read the field at tap time.
        if (listener != null) {

            //发表评论
            tv_publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Action 9 reports a publish tap, with the position taken from the holder
                        // when the tap happens.
                        listener.onItemClick(9, atlasEmptyBean, view, getPosition(holder));
                    }
                }
            });
            // The image handler is set even when the publish button is shown, so the image stays
            // tappable in both states.
            holder.findView(R.id.carmodel_comment_empty_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Action 8 reports an image tap with the same item and the holder's
                        // current position.
                        listener.onItemClick(8, atlasEmptyBean, view, getPosition(holder));
                    }
                }
            });
        }
    }
}
