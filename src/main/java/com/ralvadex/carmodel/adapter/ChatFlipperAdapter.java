/*
 * Adapter that turns a list of chat entries into rows showing the message text and a circular
 * avatar loaded from the user's logo path. getCount reports zero for a null or empty list. getView
 * reuses rows through a ChatViewHolder stored in the view tag and reads the entry at the given
 * position directly.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadChatInfoBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class ChatFlipperAdapter extends BaseAdapter {
    private Context context;
    private List<SummarizeHeadChatInfoBean.ChatListBean> chatList;

    public ChatFlipperAdapter(Context context, List<SummarizeHeadChatInfoBean.ChatListBean> chat) {
        this.context = context;
        this.chatList = chat;
    }

    @Override
    public int getCount() {
            if (CollectionUtils.isEmpty(chatList)) {
                return 0;
            }
            return chatList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder = null;
        if (convertView == null) {
            holder = new ChatViewHolder();
            // Inflated without a parent, so the row gets default layout params.
            convertView = View.inflate(context, R.layout.carmodel_view_filpper_adapter_item, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.riv_icon);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_message_content);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }

            holder.contentView.setText(chatList.get(position).getMsg());
            // The logo path goes through ImageUrlUtils.formatUrl with the avatar size, and
            // circle(true) crops it round. The load runs on every bind, so a reused row shows the
            // avatar of its new entry.
            ImageLoaderFacade.load(ImageUrlUtils.formatUrl(chatList.get(position).getUserLogoPath(), ImageUrlUtils.AVATAR_SIZE))
                    .circle(true)
                    .into(holder.avatarView);

        return convertView;
    }

    static class ChatViewHolder {
        public ImageView avatarView;
        public TextView contentView;
    }
}
