/*
 * Shows live chat messages as text bubbles, each row being a bare EmojiconTextView with a fixed
 * background, padding and the news_comm_color_FFFFFF text colour. When a sender name is present,
 * it is put in front of the text and coloured through a clickable span with no underline.
 * addMessage appends one message under a 200-entry cap, addMessages appends a batch, and both
 * refresh the list.
 */
package com.ralvadex.news.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ralvadex.emoji.emojicon.EmojiconTextView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.NewsTextUtils;

import java.util.List;

public class LiveChatAdapter extends BaseListAdapter<LiveChatMsg> {

    /**
     * 4dp converted to pixels once per adapter and applied to all four sides of every bubble.
     */
    private int padding = ResourceUtils.dp2px(4f);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EmojiconTextView textView;
        // The row view is the text view itself, so no holder tag is needed and recycled rows are
        // simply cast back.
        if (convertView == null) {
            textView = new EmojiconTextView(parent.getContext());
            textView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_rectangle_corners_7f000000));
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            convertView = textView;
        } else {
            textView = (EmojiconTextView) convertView;
        }
        LiveChatMsg msg = getItem(position);
        // A message with empty text clears the recycled view's previous text.
        if (msg != null && !TextUtils.isEmpty(msg.text)) {
            // The name is passed with a trailing space and buildText adds another, so showName
            // "Ann" and text "hi" become "Ann  hi".
            textView.setText(buildText(TextUtils.isEmpty(msg.showName) ? null : msg.showName + " ", msg.text));
        } else {
            textView.setText("");
        }

        return convertView;
    }

    private CharSequence buildText(String userName, String message) {
        if (TextUtils.isEmpty(userName)) {
            return message;
        }
        StringBuilder builder = new StringBuilder("");
        String sender = userName + " ";
        builder.append(sender).append(message);
        // The span length counts the space added in getView, so for "Ann " it covers indices 0 to
        // 4.
        int senderLength = userName.length();

        SpannableString Etext = new SpannableString(builder);
        Etext.setSpan(new UsernameSpan(userName), 0, senderLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return Etext;
    }

    public void addMessage(LiveChatMsg message) {
        if (message != null) {
            // At exactly 200 entries the element at index 1 is removed before the append, so index
            // 0 stays in place and the size stays 200. A null message adds nothing but still
            // triggers a refresh.
            if (items.size() == 200) {
                items.remove(1);
                items.add(message);
            } else {
                items.add(message);
            }
        }
        notifyDataSetChanged();
    }

    public void addMessages(List<LiveChatMsg> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        this.getItems().addAll(messages);
        notifyDataSetChanged();
    }

    private static class UsernameSpan extends ClickableSpan {

        private String name;

        public UsernameSpan(String userName) {
            name = userName;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The colour comes from NewsTextUtils.getTagColor for the stored name, and
            // ClickableSpan's default underline is turned off.
            ds.setColor(NewsTextUtils.getTagColor(name));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
