/*
 * Lists a user's group chats from the list given to setData, which is kept as given, not copied.
 * Each row inflates news_item_chat_list and shows the group's logo as a circle, its name, member
 * count and notice. A tap routes to "rong_a_groupchat_intro" with the group's id.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ChatInfo;

import java.util.List;

/**
 * A user's group chats: logo, name, member count and notice. A tap opens the group's intro page.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {

    private List<ChatInfo.ChatInfoList> groups;

    public void setData(List<ChatInfo.ChatInfoList> groups) {
        // The caller's list itself is kept, so changes made to it later show after the next
        // notify; a null list gives zero rows.
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChatInfo.ChatInfoList group = groups.get(position);
        ImageLoader.loadCircle(group.groupLogo, holder.logo);
        holder.name.setText(group.groupName);
        // The member count is followed by the character 人, so a group of 12 shows "12人".
        holder.count.setText(group.userCount + "人");
        holder.notice.setText(group.notice);
        // Each bind sets a new listener holding this row's group, so a recycled row opens the
        // group it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group's id travels under the key "group_id" to the route's target page.
                Router2.build("rong_a_groupchat_intro").with("group_id", group.groupId).go(v.getContext());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so onBindViewHolder is never called while
        // groups is null.
        return CollectionUtils.isEmpty(groups) ? 0 : groups.size();
    }

    /**
     * The four views are looked up once per holder, not on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView count;
        final TextView notice;

        ViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.iv_group_logo);
            name = (TextView) itemView.findViewById(R.id.tv_group_name);
            count = (TextView) itemView.findViewById(R.id.tv_group_count);
            notice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }
}
