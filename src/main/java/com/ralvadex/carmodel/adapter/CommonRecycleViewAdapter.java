/*
 * Wraps a data list with optional header views before it and footer views after it, all inside one
 * RecyclerView adapter. getItemViewType gives each header or footer a type equal to its position
 * times ITEM_TYPE_OFFSET and records it. createItemViewHolder later divides that type back into an
 * index to pick the prebuilt view. Data rows are inflated from the subclass's getLayoutId and
 * filled by its convert method, with a click listener that reports positions inside the data list.
 * With grid and staggered-grid layout managers, headers and footers stretch across the full width.
 */
package com.ralvadex.carmodel.adapter;

import presenter2.ItemClickListener;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter {
    /**
     * A header or footer view type is its adapter position times this offset, so dividing the type
     * by it gives the position back. Data types from getDataItemViewType must avoid the values
     * recorded in headerTypes and footerTypes, or createItemViewHolder will treat them as headers
     * or footers.
     */
    private static final int ITEM_TYPE_OFFSET = 100000;
    private static final int DEFAULT_VIEW_TYPE = 1;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data;
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    /**
     * Filled by getItemViewType each time it reports a header or footer position.
     * createItemViewHolder checks these lists to tell those types apart from data types, so it
     * relies on getItemViewType having run first.
     */
    private List<Integer> headerTypes = new ArrayList<>();
    private List<Integer> footerTypes = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public CommonRecycleViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public CommonRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (headerTypes.contains(viewType)) {
            // For a header, the position is also its index in headerViews. Example: the header at
            // position 1 has type 100000, and 100000 / 100000 = 1.
            return new CommonRecyclerViewHolder(headerViews.get(viewType / ITEM_TYPE_OFFSET));
        } else if (footerTypes.contains(viewType)) {
            // Example: 2 headers, 5 data items and 1 footer put the footer at position 7, so its
            // type is 700000. Then 700000 / 100000 - 5 - 2 gives footer index 0. The data count
            // used is the one at creation time.
            int index = viewType / ITEM_TYPE_OFFSET - getDataCount() - headerViews.size();
            return new CommonRecyclerViewHolder(footerViews.get(index));
        } else {
            return createDataViewHolder(parent, viewType);
        }
    }

    public CommonRecyclerViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(getLayoutId(viewType), parent, false);
        return new CommonRecyclerViewHolder(itemView);
    }

    public abstract int getLayoutId(int viewType);

    /**
     * Headers and footers show their prebuilt views unchanged, so they return early. When data is
     * null, getItemCount counts no data rows, so every position is a header or footer and
     * data.size() is never reached.
     */
    public void bindDataItem(final CommonRecyclerViewHolder holder, final int position) {
        if (isFooterPosition(position) || isHeaderPosition(position)) {
            return;
        }
        int dataPosition = toDataPosition(position);
        if (dataPosition < data.size()) {
            convert(holder, dataPosition, data.get(dataPosition));
        }
        // The listener gets the data position, meaning the adapter position minus the header
        // count, not the adapter position.
        bindItemClick(holder, dataPosition);
    }

    public void bindItemClick(final CommonRecyclerViewHolder holder, final int dataPosition) {
        if (!isItemClickable(holder.getItemViewType())) {
            return;
        }
        // itemClickListener is read when the click happens, so a listener set after binding still
        // gets clicks. Subclasses turn clicks off for a view type by overriding isItemClickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, dataPosition);
                }
            }
        });
    }

    public abstract void convert(CommonRecyclerViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return getDataCount() + headerViews.size() + footerViews.size();
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the header count are headers, and the last footer-count positions are
        // footers. Every other position is passed to getDataItemViewType with the header count
        // subtracted.
        if (headerViews.size() > 0 && position < headerViews.size()) {
            headerTypes.add(position * ITEM_TYPE_OFFSET);
            return position * ITEM_TYPE_OFFSET;
        } else if (footerViews.size() > 0 && position >= getItemCount() - footerViews.size()) {
            footerTypes.add(position * ITEM_TYPE_OFFSET);
            return position * ITEM_TYPE_OFFSET;
        }
        return getDataItemViewType(toDataPosition(position));
    }

    public int getDataItemViewType(int dataPosition) {
        return DEFAULT_VIEW_TYPE;
    }

    public int toDataPosition(int position) {
        return position - headerViews.size();
    }

    public void addHeaderView(View headerView) {
        headerViews.add(headerView);
    }

    public void addFooterView(View footerView) {
        footerViews.add(footerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDataItem((CommonRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public boolean isHeaderPosition(int position) {
        return (headerViews.size() > 0 && position < headerViews.size());
    }

    public boolean isFooterPosition(int position) {
        return (footerViews.size() > 0 && position >= getItemCount() - footerViews.size());
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager already set on the RecyclerView when this adapter attaches gets
        // the span lookup. Headers and footers then take the full span count, and data rows take
        // one span.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isFooterPosition(position) || isHeaderPosition(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        updateFullSpan((CommonRecyclerViewHolder) holder);
    }
    public void updateFullSpan(CommonRecyclerViewHolder holder) {
        // This method calls the base onViewAttachedToWindow itself, which is why the override
        // above does not. For staggered grids, the holder's layout position decides whether it
        // spans all columns.
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition()));
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected boolean isItemClickable(int viewType) {
        return true;
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row. getData returns
     * this same list, so edits made through it need their own notify call.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

}
