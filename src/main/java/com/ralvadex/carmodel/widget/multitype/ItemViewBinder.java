/*
 * Base class for the binders registered with MultiTypeAdapter. The adapter sets the adapter field
 * at registration and then forwards holder creation, binding, item ids and recycling events to the
 * binder whose index is the holder's view type.
 */
package com.ralvadex.carmodel.widget.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Draws the items of one class in a MultiTypeAdapter. A binder makes its holder in
 * onCreateViewHolder (or createViewHolder) and binds in onBindViewHolder, which by default hands
 * on to bindItemWithPayloads, bindViewHolder with payloads, onBindViewHolder, bindItem,
 * bindViewHolder, convert, bind, bindData and bindItemDefault: a binder overrides the one it
 * needs.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Package-private so that MultiTypeAdapter.add can set it. It is null until the binder is
     * registered, and a binder registered with a second adapter points at the last one.
     */
    MultiTypeAdapter adapter;

    @NonNull
    protected VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A binder that overrides neither creation method fails here when its first row is
        // created.
        throw new UnsupportedOperationException(getClass().getName() + " makes no view holder");
    }

    /**
     * Each step of the chain calls only the next one, so overriding a step cuts off every later
     * step. With none overridden, bindItemDefault does nothing and the row keeps its inflated
     * contents.
     */
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bindItemWithPayloads(holder, item, payloads);
    }

    protected void bindItemWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bindViewHolder(holder, item, payloads);
    }

    protected void bindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // Here the payloads are dropped: the steps from onBindViewHolder(holder, item) onward see
        // only the holder and the item.
        onBindViewHolder(holder, item);
    }

    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull VH holder, @NonNull T item) {
        bindViewHolder(holder, item);
    }

    protected void bindViewHolder(@NonNull VH holder, @NonNull T item) {
        convert(holder, item);
    }

    protected void convert(@NonNull VH holder, @NonNull T item) {
        bind(holder, item);
    }

    protected void bind(@NonNull VH holder, @NonNull T item) {
        bindData(holder, item);
    }

    protected void bindData(@NonNull VH holder, @NonNull T item) {
        bindItemDefault(holder, item);
    }

    protected void bindItemDefault(@NonNull VH holder, @NonNull T item) {
    }

    /** The holder's position in the adapter's items, or -1 while it has none. */
    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    protected final int getHolderPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @NonNull
    public MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException(getClass().getName() + " is not registered with an adapter");
        }
        return adapter;
    }

    /**
     * The adapter forwards getItemId here; RecyclerView only uses these ids when stable ids are
     * turned on.
     */
    protected long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    protected void onViewRecycled(@NonNull VH holder) {
    }

    protected boolean onFailedToRecycleView(@NonNull VH holder) {
        // Returning false tells RecyclerView not to recycle a holder whose view still has
        // transient state, such as a running animation.
        return false;
    }

    protected void onViewAttachedToWindow(@NonNull VH holder) {
    }

    protected void onViewDetachedFromWindow(@NonNull VH holder) {
    }
}
