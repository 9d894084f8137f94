/*
 * Renders group notification messages as centred conversation items with no portrait. The
 * framework first calls newView, which inflates the layout and stores a ViewHolder in the view's
 * tag. bindView then casts the content and forwards it to bindNotice, which reads that holder
 * back, shows the display text and picks one of two background drawables from the operation
 * string. getContentSummary goes through buildSummary, which builds the list summary from the
 * operation string rather than from the display text.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.rongyun.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = DraronoGroupNotificationMessageContent.class, showPortrait = false,
        centerInHorizontal = true, showSummaryWithName = false)
public class GroupNotificationMessageProvider extends IContainerItemProvider.MessageProvider {

    private static final String conversationType = "chat";

    /**
     * The overrides cast to DraronoGroupNotificationMessageContent and forward to the typed methods.
     */
    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage message) {
        bindNotice(view, position, (DraronoGroupNotificationMessageContent) content, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent content) {
        return buildSummary((DraronoGroupNotificationMessageContent) content);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent content, UIMessage message) {
        onContentClick(view, i, (DraronoGroupNotificationMessageContent) content, message);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The layout is inflated without a parent, and the ViewHolder tagged here is the only way
        // bindNotice reaches the TextView, so every view passed to bindView must come from this
        // method.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_group_notification_message, null);

        ViewHolder holder = new ViewHolder();
        holder.container = (LinearLayout) view.findViewById(R.id.all_view);
        holder.contentText = (TextView) view.findViewById(R.id.txt_content);

        view.setTag(holder);

        return view;
    }

    /**
     * Returns null when the data is null or its operation is null. Otherwise it keeps at most the
     * first 100 characters and passes them through AndroidEmoji.ensure, so a 150-character
     * operation yields a 100-character summary.
     */
    public Spannable buildSummary(DraronoGroupNotificationMessageContent data) {
        if (data == null) {
            return null;
        }

        String content = null;

        content = data.getOperation();
        if (content != null) {
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }

            return new SpannableString(AndroidEmoji.ensure(content));
        } else {
            return null;
        }
    }

    public void onContentClick(View v, int i, DraronoGroupNotificationMessageContent content, UIMessage message) {

    }

    public void bindNotice(View v, int i, DraronoGroupNotificationMessageContent data, UIMessage msg) {

        // The operation value that always gets the first background, whatever the operator.
        final String su = "UpdateNotice";
        ViewHolder holder = (ViewHolder) v.getTag();

        // Clears the text and background and returns when data is null or the operation is empty,
        // so a reused view shows nothing from its previous message.
        if (data == null || TextUtils.isEmpty(data.getOperation())) {
            holder.contentText.setText(null);
            holder.contentText.setBackgroundResource(0);
            return;
        }

        String op = data.getOperation();
        String content = data.getConversationDisplayContent();
        holder.contentText.setText(content);

        // For "Join" and "Create", the first drawable is used only when the operator id equals the
        // "im_userid" string from BundleBuilder. For example, operator "42" against a stored "42"
        // gives the first drawable, while any other stored id gives the "_1" drawable. Every other
        // branch, including unknown operations, falls through to the "_1" drawable.
        if (TextUtils.equals(op, su)) {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de);
        } else if (TextUtils.equals(op, "Join")) {
            if (TextUtils.equals(data.getOperatorUserId(), BundleBuilder.getInstance().getString("im_userid"))) {
                holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de);
            } else {
                holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
            }

        } else if (TextUtils.equals(op, "Dismiss")) {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
        } else if (TextUtils.equals(op, "Add")) {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
        } else if (TextUtils.equals(op, "Kicked")) {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
        } else if (TextUtils.equals(op, "Create")) {
            if (TextUtils.equals(data.getOperatorUserId(), BundleBuilder.getInstance().getString("im_userid"))) {
                holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de);
            } else {
                holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
            }
        } else if (TextUtils.equals(op, "SetAdmin")) {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
        } else if (TextUtils.equals(op, "RemoveAdmin")) {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
        } else {
            holder.contentText.setBackgroundResource(R.drawable.rong_d_rect_cor_ccd4de_1);
        }
    }

    /**
     * Holds the views found once in newView, so that binding a reused row needs no further
     * findViewById calls.
     */
    private static class ViewHolder {
        LinearLayout container;
        TextView contentText;
        boolean highlighted;
    }
}
