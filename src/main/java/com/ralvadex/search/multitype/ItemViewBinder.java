package com.ralvadex.search.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Draws the items of one class in a MultiTypeAdapter.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    MultiTypeAdapter adapter;

    @NonNull
    protected abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindItem(@NonNull VH holder, @NonNull T item);

    /**
     * With payloads (a partial change) the default still binds the whole item.
     */
    protected void bindItem(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bindItem(holder, item);
    }

    protected void onViewAttached(@NonNull VH holder) {
    }

    protected void onViewDetached(@NonNull VH holder) {
    }

    /**
     * The holder's position in the adapter's items.
     */
    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
