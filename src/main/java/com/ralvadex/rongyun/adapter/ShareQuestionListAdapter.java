/*
 * Extends the RongIM message list adapter to reshape each row after the base binding. Rows
 * carrying ShareQuestionMessageContent get larger padding on the content's parent, a 40dp name
 * view and centred name text. Every other row gets 65dp side padding, a 20dp name view and top
 * gravity.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.custom_message.ShareQuestionMessageContent;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ShareQuestionListAdapter extends MessageListAdapter {
    public ShareQuestionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The base binding runs first so its ViewHolder is already stored as the view tag. Both
        // branches set every value, so a recycled row never keeps the other branch's layout; the
        // cast assumes the name view sits in a RelativeLayout.
        super.bindView(v, position, data);
        MessageListAdapter.ViewHolder holder = (MessageListAdapter.ViewHolder) v.getTag();
        View view = (View) holder.contentView.getParent();
        if (data.getMessage().getContent() instanceof ShareQuestionMessageContent) {
            view.setPadding(ResourceUtils.dp2px(20f), ResourceUtils.dp2px(53f), ResourceUtils.dp2px(20f), ResourceUtils.dp2px(0f));
            ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams()).height = ResourceUtils.dp2px(40f);
            holder.nameView.setGravity(Gravity.CENTER);
        } else {
            view.setPadding(ResourceUtils.dp2px(65f), 0, ResourceUtils.dp2px(65f), 0);
            ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams()).height = ResourceUtils.dp2px(20f);
            holder.nameView.setGravity(Gravity.TOP);
        }
    }
}
