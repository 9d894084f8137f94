/*
 * Keeps the chat rows of a live room. Index 0 holds a fixed message built from string resources at
 * construction, history batches go right after it, and single new messages go at the end. Each row
 * is a TextView built in code, and binding colours only the sender name.
 */
package com.ralvadex.news.adapter;

import com.ralvadex.news.untils.NewsTextUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveChatMsg> messages = new ArrayList<>();
    /**
     * Orders by ascending barrageId: ids 5 and 9 give -4, so 5 comes first.
     */
    private Comparator<LiveChatMsg> messageComparator = new Comparator<LiveChatMsg>() {
        @Override
        public int compare(LiveChatMsg msg1, LiveChatMsg msg2) {
            return msg1.barrageId - msg2.barrageId;
        }
    };

    public LiveCommentAdapter(Context context) {
        this.context = context;
        resetMessages();
    }

    /**
     * addMessages inserts at index 1, which needs this entry to be present already.
     */
    private void resetMessages() {
        messages.clear();
        LiveChatMsg chatMsg = new LiveChatMsg();
        chatMsg.showName =  context.getString(R.string.news_live_drarono_comment_name);
        chatMsg.text = context.getString(R.string.news_live_drarono_comment_content);
        messages.add(chatMsg);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row gets a rounded translucent background, 8dp side and 4dp vertical padding, a 4dp
        // top margin, wrap-content size and 14sp white text.
        TextView textView = new TextView(parent.getContext());
        textView.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_rectangle_corners_66000000_15));
        int hp = ResourceUtils.dpToPx(8.0F);
        int vp = ResourceUtils.dpToPx(4.0F);
        textView.setPadding(hp, vp, hp, vp);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ResourceUtils.dpToPx(4.0F);
        textView.setLayoutParams(lp);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);

        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextView text = (TextView) holder.itemView;
        // A position outside the list returns early and leaves the row's old text untouched.
        if (CollectionUtils.isEmpty(messages) || position >= messages.size()) {
            return;
        }

        LiveChatMsg msg = messages.get(position);

        // A missing name or text clears the row, so a recycled view does not show an earlier
        // message.
        if (msg == null || TextUtils.isEmpty(msg.showName) || TextUtils.isEmpty(msg.text)) {
            text.setText("");
            return;
        }
        // Name and text are joined by one space. Only the name range [0, name length) gets the
        // colour NewsTextUtils.getTagColor picks for that name.
        SpannableString str = new SpannableString(msg.showName + " " + msg.text);
        int color = NewsTextUtils.getTagColor(msg.showName);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right at the end of the name would also
        // take the colour.
        str.setSpan(new ForegroundColorSpan(color), 0, msg.showName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(str);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void addMessages(List<LiveChatMsg> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Sorts the caller's list in place before copying it in.
        Collections.sort(list, messageComparator);
        // 插入到首条固定消息之后
        messages.addAll(1, list);
        // Earlier history and appended messages shift down behind the new batch, so the whole list
        // is redrawn.
        notifyDataSetChanged();
    }

    public void addMessage(LiveChatMsg msg) {
        messages.add(msg);
        // Only the new last index is announced, so existing rows are not rebound.
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Returns the live list, including the fixed entry at index 0.
     */
    public List<LiveChatMsg> getMessages() {
        return messages;
    }
}
