/*
 * Gives RecyclerView a base adapter that keeps a list of items and leaves two things to
 * subclasses: which layout each view type inflates, and how an item fills its row. Click and
 * long-click handlers are set on every row before bindItem runs, and they forward to one shared
 * listener. On a grid, rows of types for which isNotContentType is true span the full width.
 * setData swaps the list and redraws every row.
 */
package com.ralvadex.interactionbase.adapter;

import presenter2.OnItemClickListener;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter of the interaction modules: subclasses give each view type its layout and bind a
 * row's item; taps and long presses on a row go to the item click listener.
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;
    /**
     * The listener is read at tap time, not when the row is bound, so a listener set or replaced
     * after binding still gets the taps of rows already shown.
     */
    private OnItemClickListener onItemClickListener;

    public CommonRecycleViewAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindItem(CommonRecyclerViewHolder holder, int position, T item);

    public CommonRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed so that
        // the layout's own layout params are kept.
        return new CommonRecyclerViewHolder(mInflater.inflate(getLayoutId(viewType), parent, false));
    }

    public int getItemType(int position) {
        // By default every row has type 0, so getLayoutId always receives 0 and isNotContentType
        // is asked only about 0.
        return 0;
    }

    /**
     * Rows of such a type take a whole row of a grid.
     */
    protected boolean isNotContentType(int viewType) {
        return false;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {
        // Set before binding, so that a row's own tap handling replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens, so it follows moves made
                    // since binding. It is RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when no listener is set leaves the long press unconsumed.
                return onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
            }
        });
        // position is the index at bind time; mList must hold more than position items.
        bindItem(holder, position, mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager that is already set when the adapter is attached gets the span
        // lookup.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a row whose type isNotContentType accepts spans all
                    // 3 cells, a whole line; any other row spans 1.
                    return isNotContentType(getItemViewType(position)) ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<T> list) {
        // The list is kept by reference, not copied, and getData returns this same list.
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }
}
