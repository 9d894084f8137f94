/*
 * Feeds a staggered-grid RecyclerView with mixed items. Each item's own getViewType picks the view
 * that AutoShowViewFactory builds, and ItemViewAutoDefault is used if building throws. When a
 * holder is attached to the window, its view type decides whether it spans all columns. Items are
 * bound with the shared AutoShowItemActions listener. updateFollowType edits expert-video items in
 * place and refreshes only the rows it changed.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.autoshow.AutoShowItemView;
import com.ralvadex.news.widget.autoshow.AutoShowViewFactory;
import com.ralvadex.news.widget.autoshow.ItemViewAutoDefault;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.ralvadex.news.widget.item.AutoShowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewAutoShowAdapter<T extends IAutoShowData> extends RecyclerView.Adapter<AutoShowViewHolder> {

    /**
     * The field is public and setItems replaces it, so outside code can hold or change the same
     * list the adapter reads.
     */
    public List<T> items = new ArrayList<>();
    private AutoShowItemActions itemListener;

    public NewAutoShowAdapter() {
    }

    @Override
    public AutoShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AutoShowViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(AutoShowViewHolder holder) {
        updateStaggeredSpan(holder);
    }

    /**
     * Any exception from the factory is logged and replaced by ItemViewAutoDefault, so a holder is
     * still created for every view type.
     */
    public AutoShowViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        AutoShowItemView itemView;
        try {
            itemView = AutoShowViewFactory.createView(parent.getContext(), viewType);
        } catch (Exception e) {
            itemView = new ItemViewAutoDefault(parent.getContext());
            e.printStackTrace();
        }
        AutoShowViewHolder viewHolder = new AutoShowViewHolder(itemView);
        return viewHolder;
    }

    /**
     * 按条目类型决定是否横跨所有列
     *
     * @param holder
     */
    public void updateStaggeredSpan(AutoShowViewHolder holder) {
        // Runs the base attach hook here, because onViewAttachedToWindow delegates to this method
        // instead of calling super itself.
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // The cast requires a StaggeredGridLayoutManager. Layout params of any other class throw
        // ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int viewType = getItemViewType(position);
        // The listed types take the full row. Every other type, including -1 for a null item,
        // takes a single column.
        if (viewType == 1 ||
                viewType == 2 ||
                viewType == 3 ||
                viewType == 4 ||
                viewType == 9 ||
                viewType == 7 ||
                viewType == 8 ||
                viewType == 14 ||
                viewType == 11 ||
                viewType == 5 ||
                viewType == 10 ||
                viewType == 16 ||
                viewType == 15 ||
                viewType == 13 ||
                viewType == 17) {
            lp.setFullSpan(true);
        } else {
            lp.setFullSpan(false);
        }
    }

    public void bindItem(AutoShowViewHolder holder, int position) {
        holder.bindData(position, items.get(position), itemListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item yields -1, but a position outside the list still throws from get.
        if (items != null && items.get(position) != null) {
            return items.get(position).getViewType();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void appendItems(List<T> items) {
        // Appending to an empty list does nothing, so the first page must be set through setItems.
        // Example: with 5 items and 3 appended, the insert is reported at position 5 for 3 rows.
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    public void setItems(@NonNull List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemListener(AutoShowItemActions itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 更改视频专家的关注状态
     *
     * @param uid
     * @param followType
     */
    public void updateFollowType(int uid, int followType) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // The loop does not stop at the first match. An expert who appears in several videos gets
        // the new followType on every one of those rows, and each row is refreshed.
        for (int i = 0; i < items.size(); i++) {
            IAutoShowData itemData = items.get(i);
            if (itemData instanceof AutoShowExpertsVideo.VideoItem) {
                AutoShowExpertsVideo.VideoItem videoItem = ((AutoShowExpertsVideo.VideoItem) itemData);
                if (videoItem.user != null && videoItem.user.uid == uid) {
                    videoItem.user.followType = followType;
                    notifyItemChanged(i);
                }
            }
        }
    }
}
