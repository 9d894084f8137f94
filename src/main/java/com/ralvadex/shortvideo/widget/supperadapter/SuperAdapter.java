/*
 * A RecyclerView adapter over a list of items that all share one row layout. It inflates that
 * layout for every view type, gives each bound row a click listener that reports the view type and
 * the row's current adapter position, and leaves filling the row to the subclass's bindItem.
 * setData swaps in a copy of the list and redraws every row.
 */
package com.ralvadex.shortvideo.widget.supperadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown with one row layout; subclasses fill each row in bindItem.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected final Context context;
    private final int layoutRes;
    protected List<T> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SuperAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * Shows a copy of data (nothing for null).
     */
    public void setData(List<T> data) {
        // Because of the copy, later changes to the caller's list only reach the adapter through
        // another setData call.
        dataList = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public abstract void bindItem(SuperViewHolder holder, int viewType, int position, T item);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        // viewType is fixed at bind time, but the position reported comes from getAdapterPosition
        // at tap time, so it stays right after rows move; it can be -1 while the row is being
        // removed.
        final int viewType = getItemViewType(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, viewType, holder.getAdapterPosition());
                }
            }
        });
        bindItem(holder, viewType, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
