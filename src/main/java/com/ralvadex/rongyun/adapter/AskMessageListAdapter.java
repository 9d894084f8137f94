/*
 * Adjusts RongCloud message list rows after the base adapter has bound them: ask-demand and
 * share-question messages get 20dp side padding with a top gap that depends on direction, and
 * every other message gets 65dp side padding with a 20dp top-aligned name line. bindView lets the
 * base class fill the row first and then overwrites the padding on the content view's parent.
 * Every branch sets that padding, so a recycled row never keeps a value from another message type.
 * newView only delegates to the base class.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.custom_message.ShareQuestionMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoAskDemandMessageContent;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

public class AskMessageListAdapter extends MessageListAdapter {


    public AskMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The base binding must run first; the padding and name layout set below replace whatever
        // it applied.
        super.bindView(v, position, data);
        // The tag holds the base adapter's ViewHolder; if it is absent, the row keeps the base
        // layout as it is.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {
            // Padding goes on the content view's parent, the container around the bubble, not on
            // the bubble itself.
            View parent = (View) holder.contentView.getParent();
            if (data.getMessage().getContent() instanceof DraronoAskDemandMessageContent) {
                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                    // Sent ask-demand rows get 53dp of top padding and received ones get 13dp;
                    // both get 20dp on each side and none at the bottom.
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(53), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                } else {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(13), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                }
            } else if (data.getMessage().getContent() instanceof ShareQuestionMessageContent) {
                // The direction test is the reverse of the ask-demand branch, but the result is
                // the same: received rows get 13dp of top padding and sent rows get 53dp.
                if (data.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(13), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                } else {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(53), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                }
                // The name line is made 40dp tall and centered; the existing layout params object
                // is changed in place, without setLayoutParams being called.
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams());
                lp.height = ResourceUtils.dpToPx(40);
                holder.nameView.setGravity(Gravity.CENTER);
            } else {
                // All other content types get 65dp on each side and no top padding, and the name
                // line goes back to 20dp and top gravity, which undoes the share-question settings
                // on a row recycled from one.
                parent.setPadding(ResourceUtils.dpToPx(65), 0, ResourceUtils.dpToPx(65), 0);
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams());
                lp.height = ResourceUtils.dpToPx(20);
                holder.nameView.setGravity(Gravity.TOP);
            }
        }
    }

    /**
     * Delegates unchanged; the row layout comes from the base adapter.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }


}
