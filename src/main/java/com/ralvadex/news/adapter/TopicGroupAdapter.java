/*
 * Shows topic groups as tappable tags. Each row stores its position as its tag, and the shared
 * click handler reads tags at that position and passes the group to the OnTagClickListener.
 * setTags replaces the list and redraws every row, so stored positions stay in step with the list.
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
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.TopicGroupBean;

import java.util.List;

public class TopicGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<TopicGroupBean> tags;

    private OnTagClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets no layout params from its XML root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_topic_group_tag, null);
        TagViewHolder holder = new TagViewHolder(itemView);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        viewHolder.bind(tags.get(position));
        // The position is resolved against tags at click time; the rebind after setTags keeps it
        // current.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (!CollectionUtils.isEmpty(tags)) {
            return tags.size();
        }
        return 0;
    }

    public void setTags(List<TopicGroupBean> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public TopicGroupAdapter setOnTagClickListener(OnTagClickListener onTagClickListener) {
        listener = onTagClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The tag always holds an Integer here, because onBindViewHolder sets one on every bound
        // row.
        int position = (Integer) v.getTag();
        if (listener != null) {
            listener.onTagClick(tags.get(position));
        }
    }

    public interface OnTagClickListener {

        void onTagClick(TopicGroupBean tag);

    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_filter)
        TextView mTvFilter;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TopicGroupBean tag) {
            mTvFilter.setText(tag.groupName);
        }
    }
}
