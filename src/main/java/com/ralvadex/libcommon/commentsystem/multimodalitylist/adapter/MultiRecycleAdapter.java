package com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of mixed items. Each item goes to the first registered delegate
 * that accepts it; the delegate's index is the view type. The adapter keeps its own copy of the
 * items.
 */
public class MultiRecycleAdapter<T, VH extends RecycleViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<IRecycleItemView<T>> mDelegates = new ArrayList<>();

    public MultiRecycleAdapter(Context context) {
        this.mContext = context;
    }

    public void addItemViewDelegate(IRecycleItemView<T> delegate) {
        mDelegates.add(delegate);
    }

    public List<T> getData() {
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the items after those already held.
     */
    public void addAll(List<? extends T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An item that no delegate accepts throws, since it could not be drawn.
     */
    @Override
    public int getItemViewType(int position) {
        T item = mData.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No delegate for the item at position " + position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        IRecycleItemView<T> delegate = mDelegates.get(viewType);
        View itemView = delegate.getItemView();
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(delegate.getItemViewLayoutId(), parent, false);
        }
        return (VH) new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        mDelegates.get(holder.getItemViewType()).convert(holder, mData.get(position), position);
    }
}
