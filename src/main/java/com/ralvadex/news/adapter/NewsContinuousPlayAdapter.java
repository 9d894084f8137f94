/*
 * Backs a continuous-play list of ContinuousPlayListModel items. Each item is drawn by a
 * ContinuousPlayItemView that ItemViewFactory picks from the item's view type. The RecyclerView's
 * context is captured on attach and used to build views. After position 0 is bound, the same
 * context resumes a postponed activity enter transition 100 ms later. Dig and comment counts are
 * changed in place on the model, and the affected rows are rebound, with a "refresh" payload for
 * digs.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.IContinuousPlayData;
import com.ralvadex.news.widget.item.ContinuousPlayItemView;
import com.ralvadex.news.widget.item.ContinuousPlayPresenter;
import com.ralvadex.news.widget.item.ItemCPVideoDefaultView;
import com.ralvadex.news.widget.item.ItemViewFactory;

import java.util.Collections;
import java.util.List;

public class NewsContinuousPlayAdapter extends RecyclerView.Adapter<NewsContinuousPlayAdapter
        .ContinuousPlayViewHolder> {
    private Context context;
    private ContinuousPlayPresenter callback;
    /**
     * Starts as an immutable empty list until setItems supplies a real one.
     */
    private List<ContinuousPlayListModel> items = Collections.emptyList();

    public NewsContinuousPlayAdapter(ContinuousPlayPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // buildViewHolder and the transition callback both use this context, which is only set
        // when the adapter is attached to a RecyclerView.
        this.context = recyclerView.getContext();
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ContinuousPlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ContinuousPlayViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        ContinuousPlayItemView itemView = null;
        // A factory that throws and a factory that returns null both end with
        // ItemCPVideoDefaultView.
        try {
            itemView = ItemViewFactory.createItemView(viewType, context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (itemView == null) {
            itemView = new ItemCPVideoDefaultView(context);
        }
        ContinuousPlayViewHolder viewHolder = new ContinuousPlayViewHolder(itemView);
        return viewHolder;
    }

    public List<ContinuousPlayListModel> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(ContinuousPlayViewHolder holder, int position, List<Object> payloads) {
        // With no payload the full bind runs. With a payload such as "refresh" from updateDigs,
        // the same holder.bind is called, so both paths do the same work.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bind(position, items.get(position), callback);
        }
    }

    @Override
    public void onBindViewHolder(ContinuousPlayViewHolder holder, int position) {
        holder.bind(position, items.get(position), callback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ContinuousPlayListModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 追加内容
     *
     * @param items
     */
    public void appendItems(List<ContinuousPlayListModel> items) {
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    class ContinuousPlayViewHolder extends RecyclerView.ViewHolder {

        private ContinuousPlayItemView itemView;

        ContinuousPlayViewHolder(ContinuousPlayItemView itemView) {
            super(itemView.getView());
            this.itemView = itemView;
        }

        void bind(final int position, IContinuousPlayData data, ContinuousPlayPresenter callback) {
            if (data == null) {
                return;
            }
            try {
                itemView.bind(position, data, callback);
                // Binding the first row schedules startPostponedEnterTransition 100 ms later on
                // NewsBundle.mMsgHandler. It runs only on Lollipop and later, and it casts the
                // adapter's context to Activity.
                if (position == 0) {
                    NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ((Activity) context).startPostponedEnterTransition();
                            }
                        }
                    }, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * digStatus 1 adds one dig and sets the status, and any other value removes one and clears it.
     * Example: a count of 10 becomes 11 with digStatus 1, or 9 with digStatus 0. The row is then
     * rebound with the "refresh" payload.
     */
    public void updateDigs(int digStatus, int position) {
        if (position > items.size()) {
            return;
        }
        ContinuousPlayListModel item = items.get(position);
        if (digStatus == 1) {
            item.digsCount++;
            item.digsStatus = true;
        } else {
            item.digsCount--;
            item.digsStatus = false;
        }
        notifyItemChanged(position, "refresh");
    }

    /**
     * Overwrites the count instead of adjusting it. For example, digStatus 1 with digsCount 42
     * stores 42 and true.
     */
    public void updateDigsCount(int digStatus, int position, int digsCount) {
        if (position > items.size()) {
            return;
        }
        ContinuousPlayListModel item = items.get(position);
        item.digsCount = digsCount;
        item.digsStatus = digStatus == 1;
        notifyItemChanged(position, "refresh");
    }

    /**
     * A negative or too-large position, or an empty list, returns null instead of throwing.
     */
    public ContinuousPlayListModel getItem(int position) {
        if (!CollectionUtils.isEmpty(items) && position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public List<ContinuousPlayListModel> getItemList() {
        return items;
    }

    /**
     * plusComments is stored as the new total, not added to the old one. An index at or past the
     * end is ignored, and a valid index refreshes the whole list.
     */
    public void updateCommentCount(int plusComments, int adapterPosition) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (adapterPosition < items.size()) {
            items.get(adapterPosition).commentCount = plusComments;
            notifyDataSetChanged();
        }
    }

}
