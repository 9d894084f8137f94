/*
 * Shows a rank-success message as a bubble holding a text and a star rating, and builds a list
 * summary from the same text. newView inflates the layout and keeps a holder in the view's tag.
 * bindView, getContentSummary and onItemClick cast the content and delegate to bindContent,
 * buildSummary and handleClick. bindContent chooses the bubble by message direction and turns the
 * rating text into a whole number of stars from 1 to 5. Taps do nothing.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.widgets.RatingBar;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 榜单成功消息
 */
@ProviderTag(messageContent = RankSuccessMessageContent.class)
public class RankSuccessMessageProvider extends IContainerItemProvider.MessageProvider {
    private static final String TYPE_CHAT = "chat";

    /**
     * Cached child views for one row, stored as the row view's tag by newView and read back in
     * bindContent.
     */
    private static class RankSuccessHolder {
        LinearLayout allView;
        TextView contentText;
        RatingBar ratingBar;
        boolean flag;
    }

    @Override
    public void bindView(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        bindContent(view, i, (RankSuccessMessageContent) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((RankSuccessMessageContent) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleClick(view, i, (RankSuccessMessageContent) messageContent, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the holder fields are filled from this standalone view.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_rank_success_message, null);
        RankSuccessHolder holder = new RankSuccessHolder();
        holder.allView = (LinearLayout) view.findViewById(R.id.all_view);
        holder.contentText = (TextView) view.findViewById(R.id.txt_content);
        holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        view.setTag(holder);
        return view;
    }

    /**
     * Returns null when the content or its text is null. Otherwise it keeps at most the first 100
     * characters, so a 130-character text becomes 100. It passes the result through
     * AndroidEmoji.ensure so emoji render in the summary.
     */
    public Spannable buildSummary(RankSuccessMessageContent content) {
        if (content == null) return null;
        int maxLength = 100;
        String message = content.getContent();
        if (message != null) {
            if (message.length() > maxLength)
                message = message.substring(0, maxLength);
            return new SpannableString(AndroidEmoji.ensure(message));
        }
        return null;
    }

    /**
     * Sent messages get the right bubble with white text, and received ones get the left bubble
     * with the left-side color. Both branches set both values, so recycled rows do not keep the
     * other direction's style.
     */
    public void bindContent(View view, int i, RankSuccessMessageContent content, UIMessage uiMessage) {
        RankSuccessHolder holder = (RankSuccessHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.allView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            holder.contentText.setTextColor(DrawableUtils.getColor(R.color.rong_color_ffffff));
        } else {
            holder.allView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            holder.contentText.setTextColor(DrawableUtils.getColor(R.color.rong_left_drive));
        }
        holder.contentText.setText(content.content);
        // Cleared before parsing, so a recycled row whose new message has no count, an unparsable
        // count or an out-of-range count shows no stars rather than the previous row's.
        holder.ratingBar.setStar(0f);
        String ratingCount = content.ratingCount;
        if (ratingCount != null) {
            // Non-numeric text throws NumberFormatException, which is caught and logged. The bar
            // then shows no stars.
            try {
                // Rounds up to a whole star, so "3.2" becomes 4.0. Only results from 1 to 5 reach
                // the bar. "0" or "7" leave it empty.
                float countDouble = (float) Math.ceil(Float.parseFloat(ratingCount));
                if (countDouble > 0 && countDouble <= 5) {
                    holder.ratingBar.setStar(countDouble);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty, so tapping the message has no effect.
     */
    public void handleClick(View view, int i, RankSuccessMessageContent content, UIMessage uiMessage) {

    }

}
