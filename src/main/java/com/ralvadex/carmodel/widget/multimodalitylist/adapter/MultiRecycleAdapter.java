/*
 * Keeps its own item list and an ordered list of ItemDelegates. getItemViewType asks the delegates
 * in order and returns the index of the first one that matches, onCreateViewHolder inflates that
 * delegate's layout into a RecycleViewHolder, and onBindViewHolder lets the same delegate bind the
 * item. A view type is only a position in the delegate list, so delegates must all be added before
 * rows are drawn.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.OnItemClickListener;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by delegates: an item's view type is the index of
 * the first delegate that matches it. A tap on a row goes to the OnItemClickListener.
 */
public class MultiRecycleAdapter<T, VH extends RecycleViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    private final List<T> items = new ArrayList<>();
    /**
     * Order counts here: when two delegates match the same item, the earlier one wins and its
     * index becomes the view type.
     */
    private final List<ItemDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiRecycleAdapter(Context context) {
        this.mContext = context;
    }

    public void addDelegate(ItemDelegate<? super T> delegate) {
        // The cast lets a delegate written for a supertype of T be stored with the T delegates;
        // this adapter only ever hands it T items.
        @SuppressWarnings("unchecked")
        ItemDelegate<T> d = (ItemDelegate<T>) delegate;
        delegates.add(d);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /**
     * Returns the live list, not a copy, so changing it skips the notify calls and the list view
     * is not told.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the rows with a copy of the list (the caller may go on changing its own list).
     */
    public void setItems(List<? extends T> list) {
        // The copy is taken before clearing, so passing getItems() itself keeps the rows instead
        // of emptying them; null gives an empty list.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        // An out-of-range position is ignored rather than throwing, and nothing is notified.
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
            if (delegates.get(i).matches(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts throws here during layout, so every kind of item needs
        // a matching delegate.
        throw new IllegalArgumentException("No delegate matches the item at position " + position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so that the layout's params are read.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getLayoutId(), parent, false);
        return (VH) new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The holder's view type picks the delegate, so binding uses the same delegate whose
        // layout the holder was made from.
        delegates.get(holder.getItemViewType()).bindView(holder, items.get(position), position);
        // Click handlers are only set when a listener exists at bind time; rows bound earlier get
        // them on their next bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because rows may have moved since binding.
                    // NO_POSITION means the row is being removed or the data changed without a new
                    // layout, and the tap is then dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, holder, items.get(pos), pos);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    // The listener's answer tells the system whether the long press was consumed;
                    // a row with no position gives false.
                    return pos != RecyclerView.NO_POSITION
                            && onItemClickListener.onItemLongClick(v, holder, items.get(pos), pos);
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
    }
}
