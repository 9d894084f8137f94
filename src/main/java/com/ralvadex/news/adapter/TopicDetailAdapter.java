/*
 * News list adapter on top of BaseNewsAdapter that also supplies sticky section headers for the
 * timehop library. Header ids and titles come from groups, read at the same position as the
 * inherited items list, so the two lists must line up entry for entry. The update methods change
 * one News in items in place and then redraw; each of them silently ignores an empty list or an
 * out-of-range position, and each casts the item at that position to News.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicGroupBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailAdapter extends BaseNewsAdapter<INewsData> implements StickyRecyclerHeadersAdapter {

    private ArrayList<TopicGroupBean> groups;

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTitleViewHolder((TitleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createTitleViewHolder(parent);
    }

    @Override
    public long getHeaderId(int position) {
        // Null or empty groups give -1 for every position; otherwise groups must hold an entry for
        // each position or get throws. Positions that share a groupId share one header.
        if (groups == null || groups.size() == 0) {
            return -1;
        }
        return groups.get(position).groupId;
    }

    public TitleViewHolder createTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .news_item_topic_split, parent, false);
        return new TitleViewHolder(view);
    }

    public void bindTitleViewHolder(TitleViewHolder holder, int position) {
        // Reads groups without a null check, so it relies on getHeaderId having found a non-empty
        // list.
        holder.bind(groups.get(position));
    }

    public void setGroups(ArrayList<TopicGroupBean> groups) {
        this.groups = groups;
    }

    public void updateSupportCount(int status, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position >= 0 && position < items.size()) {
            News news = (News) items.get(position);
            // Status 1 counts as a new support and any other value removes one; e.g. a count of 5
            // becomes 6 with status 1 and 4 with status 0.
            if (status == 1) {
                news.supportCount++;
                news.supportStatus = 1;
            } else {
                news.supportCount--;
                news.supportStatus = 0;
            }
            // Passes the payload "refresh" so only this row is rebound, with that payload.
            notifyItemChanged(position, "refresh");
        }
    }

    public void updateFollowStatus(boolean success, int position, int followType) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position >= 0 && position < items.size()) {
            News news = (News) items.get(position);
            if (success && news.user != null) {
                if (followType == 1) {
                    ToastUtils.show("关注成功");
                } else if (followType == 0) {
                    ToastUtils.show("取消关注成功");
                }
                // Toggles the stored type: 0 becomes 5 and any other value becomes 0. The toast
                // depends only on the followType argument, and the row is redrawn even when
                // success is false.
                news.user.followType = news.user.followType == 0 ? 5 : 0;
            }
            notifyItemChanged(position, "refresh");
        }
    }

    public void updateCommentCount(int commentCount, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position >= 0 && position < items.size()) {
            ((News) items.get(position)).commentCount = commentCount;
            notifyItemChanged(position, "refresh");
        }
    }

    public void updateFollowType(int type, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position >= 0 && position < items.size()) {
            News news = (News) items.get(position);
            if (news.user != null) {
                news.user.followType = type;
            }
            // Unlike the other update methods, this redraws the whole list, not just the one row.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list reference, so edits made through it skip the notify calls.
     */
    public List<INewsData> getItems() {
        return items;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TopicGroupBean group) {
            mTvTitle.setText(group.groupName);
        }
    }
}
