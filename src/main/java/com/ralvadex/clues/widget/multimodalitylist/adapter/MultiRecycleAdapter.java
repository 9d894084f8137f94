/*
 * Works as an adapter whose row types come from a list of delegates. getItemViewType returns the
 * index of the first delegate whose matchesType accepts the item, onCreateViewHolder inflates that
 * delegate's layout into a RecycleViewHolder, and onBindViewHolder hands the holder back to the
 * same delegate. Because the view type is a list index, all delegates must be added before the
 * first layout and never reordered.
 */
package com.ralvadex.clues.widget.multimodalitylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by delegates: an item's view type is the index of
 * the first delegate that matches it.
 */
public class MultiRecycleAdapter<T, VH extends RecycleViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    private final List<T> items = new ArrayList<>();
    /**
     * Order decides ties: when several delegates match an item, the earliest one draws it.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiRecycleAdapter(Context context) {
        this.mContext = context;
    }

    public void addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the rows with a copy of the list (the caller may go on changing its own list).
     */
    public void setItems(List<? extends T> list) {
        // A null list is treated as an empty one.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        // Positions out of range are ignored instead of thrown, and only the replaced row is
        // redrawn.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            // Example: with delegates [A, B] and an item only B accepts, the view type is 1.
            if (delegates.get(i).matchesType(item, position)) {
                return i;
            }
        }
        // Every item must match some delegate; an item that matches none makes layout fail here.
        throw new IllegalArgumentException("No delegate matches the item at position " + position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getLayoutId(), parent, false);
        // The cast is unchecked and holds only when VH is RecycleViewHolder itself, since a plain
        // RecycleViewHolder is always created.
        return (VH) new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The holder's own view type picks the delegate, so the item is bound by the same delegate
        // that chose the layout.
        delegates.get(holder.getItemViewType()).bindView(holder, items.get(position), position);
    }
}
