/*
 * Renders ArriveShopMessageContent messages in the conversation list, reusing the text-message
 * bubble layout. newView inflates the layout and stores a ViewHolder as the view's tag, which
 * bindContent later reads back. bindView, getContentSummary and onItemClick cast the content and
 * pass it to bindContent, buildSummary and onContentClick. The bubble side and text color depend
 * on the message direction. When a car type name is present, the leading "试驾" of the text is
 * bolded and recolored.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The ProviderTag binds this provider to ArriveShopMessageContent, and that binding is what the
 * casts in bindView, getContentSummary and onItemClick rely on.
 */
@ProviderTag(messageContent = ArriveShopMessageContent.class)
public class ArriveShopMessageProvider extends IContainerItemProvider.MessageProvider {

    private static final String chatType = "chat";

    @Override
    public View newView(Context context, ViewGroup group) {
        // bindContent reads the ViewHolder back from the view's tag, so every view passed to it
        // must have been created here.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_text_message, null);
        ViewHolder holder = new ViewHolder();
        holder.contentView = (TextView) view.findViewById(R.id.txt_content);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        ArriveShopMessageContent askDemand = (ArriveShopMessageContent) content;
        bindContent(v, position, askDemand, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent content) {
        ArriveShopMessageContent askDemand = (ArriveShopMessageContent) content;
        return buildSummary(askDemand);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        final ArriveShopMessageContent askDemand = (ArriveShopMessageContent) content;
        onContentClick(view, position, askDemand, message);
    }

    /**
     * Returns null for a null message. Otherwise it keeps at most the first 100 chars of
     * getContent, so a 130-char text becomes its first 100, before passing the text to
     * AndroidEmoji.ensure.
     */
    public Spannable buildSummary(ArriveShopMessageContent askDemand) {
        if (askDemand == null) {
            return null;
        }
        String content = askDemand.getContent();
        if (content != null) {
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            Spannable spannable = new SpannableString(AndroidEmoji.ensure(content));
            return spannable;
        }
        return null;
    }

    public void bindContent(View view, int position, final ArriveShopMessageContent askDemand, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();

        //设置左右边气泡样式
        if (message.getMessageDirection() == Message.MessageDirection.SEND) { //消息方向，自己发送的
            holder.contentView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            holder.contentView.setTextColor(DrawableUtils.getColor(R.color.rong_color_ffffff));
        } else {
            holder.contentView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);

            holder.contentView.setTextColor(ResourceUtils.getColor(R.color.rong_left_drive));

        }
        TextView mTextView = holder.contentView;
        // Only a non-empty cartypename makes getContent start with the two-char "试驾" prefix, which
        // is the range styleCartypePrefix assumes.
        if(TextUtils.isEmpty(askDemand.cartypename)) {
            mTextView.setText(askDemand.getContent());
        } else {
            mTextView.setText(styleCartypePrefix(askDemand));
        }
    }

    /**
     * Both spans cover chars 0 to 2, the "试驾" prefix, making it bold and rong_color_222222. The
     * inclusive flags extend the style to text inserted at either edge of that range.
     */
    private SpannableString styleCartypePrefix(ArriveShopMessageContent askDemand) {
        SpannableString spannableString = new SpannableString(askDemand.getContent());
        spannableString.setSpan(
                new StyleSpan(Typeface.DEFAULT_BOLD.getStyle()),
                0,
                2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(DrawableUtils.getColor(R.color.rong_color_222222)),
                0,
                2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        return spannableString;
    }

    public void onContentClick(View view, int position, final ArriveShopMessageContent askDemand,
                               UIMessage message) {

    }

    /**
     * Per-view cache of the TextView found in newView, so bindContent can skip the findViewById
     * lookup.
     */
    private static class ViewHolder {
        boolean flag;
        TextView contentView;
    }

}
