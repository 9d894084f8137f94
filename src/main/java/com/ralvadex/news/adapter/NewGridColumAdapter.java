/*
 * Supplies a staggered-grid RecyclerView with ColumItemData items. ColumViewFactory builds each
 * row's view from the item's own view type, and ItemColumViewDefault is used if building throws.
 * On attach, the view type decides whether the row spans all columns. Binding passes the position,
 * the item and the shared ColumItemListener to the holder. setItems swaps the list and refreshes
 * everything, while appendItems only extends a list that is not empty.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.widget.ColumItemData;
import com.ralvadex.news.widget.colum.ColumItemListener;
import com.ralvadex.news.widget.colum.ColumItemView;
import com.ralvadex.news.widget.colum.ColumViewFactory;
import com.ralvadex.news.widget.colum.ColumViewHodler;
import com.ralvadex.news.widget.colum.ItemColumViewDefault;

import java.util.ArrayList;
import java.util.List;

public class NewGridColumAdapter<T extends ColumItemData> extends RecyclerView.Adapter<ColumViewHodler> {

    public List<T> items = new ArrayList<>();
    private ColumItemListener itemListener;

    public NewGridColumAdapter() {
    }

    @Override
    public ColumViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ColumViewHodler holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(ColumViewHodler holder) {
        updateStaggeredSpan(holder);
    }

    /**
     * Exceptions from the factory are logged and a default view is used instead, so a holder is
     * always returned.
     */
    public ColumViewHodler buildViewHolder(ViewGroup parent, int viewType) {
        ColumItemView itemView;
        try {
            itemView = ColumViewFactory.createView(parent.getContext(), viewType);
        } catch (Exception e) {
            itemView = new ItemColumViewDefault(parent.getContext());
            e.printStackTrace();
        }
        ColumViewHodler viewHolder = new ColumViewHodler(itemView);
        return viewHolder;
    }

    /**
     * 按条目类型决定是否横跨所有列
     *
     * @param holder
     */
    public void updateStaggeredSpan(ColumViewHodler holder) {
        // Runs the base attach hook, since the override above delegates here instead of calling
        // super.
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int viewType = getItemViewType(position);
        // The listed types span the full width and all others take one column; type 17 is not in
        // this list.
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
                viewType == 13) {
            lp.setFullSpan(true);
        } else {
            lp.setFullSpan(false);
        }
    }

    public void bindItem(ColumViewHodler holder, int position) {
        holder.bind(position, items.get(position), itemListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item gives -1, but an out-of-range position still throws from get.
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
        // Nothing is added while the current list is empty. Example: 4 items plus 2 appended
        // reports a change starting at position 4 with count 2.
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.addAll(items);
            notifyItemRangeChanged(this.items.size() - items.size(), items.size());
        }
    }

    public void setItems(@NonNull List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Holders receive the listener when they are bound, so rows bound before this call were given
     * the previous listener.
     */
    public void setItemListener(ColumItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
