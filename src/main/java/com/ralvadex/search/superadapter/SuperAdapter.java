/*
 * Shows a list of items in a RecyclerView with one layout for all rows, leaving it to a subclass
 * to fill each row in onBind. The adapter keeps its own copy of the items. replaceAll swaps them
 * and redraws, and a tap on any row goes to the listener set last.
 */
package com.ralvadex.search.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list adapter: onBind(holder, viewType, position, item) fills a row, replaceAll
 * replaces the items, getData gives them, setOnItemClickListener(listener) hears taps on rows.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener listener;

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            // The items are copied, so later changes to the caller's list don't reach the adapter;
            // null gives an empty list.
            data.addAll(items);
        }
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int position, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<T> getData() {
        // This is the adapter's own list: changing it needs a notify call to be shown.
        return data;
    }

    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, using the adapter's context rather than the
        // parent's.
        return new SuperViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        onBind(holder, holder.getItemViewType(), position, data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows are bound still
                // hears taps.
                if (listener != null) {
                    // The position is taken at tap time, since rows may have moved since binding;
                    // a row already removed gives RecyclerView.NO_POSITION (-1).
                    listener.onItemClick(v, holder.getItemViewType(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
