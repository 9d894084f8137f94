/*
 * Wraps an inner RecyclerView adapter so a list shows headers, then the inner rows, then footers.
 * View types encode the slot: headers get 100000 plus their index, footers 200000 plus theirs, and
 * all other types pass through to the inner adapter. onCreateViewHolder decodes a type back to the
 * stored view. Binding goes to the inner adapter only for its own rows, with the position shifted
 * by the header count.
 */
package com.ralvadex.libcommon.widgets.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the rows of an inner adapter, each in the order
 * added. Positions given to the inner adapter are its own (headers not counted).
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An inner adapter type that falls in these ranges, within the current header or footer count,
     * would be taken for a header or footer.
     */
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addHeaderView(View view) {
        // No change notification is sent to the RecyclerView.
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE_BASE + position;
        }
        int innerPosition = position - headers.size();
        if (innerPosition >= inner.getItemCount()) {
            // Example: with 2 headers and 5 inner rows, position 8 gives innerPosition 6, so the
            // type is 200000 + 1, the second footer.
            return FOOTER_TYPE_BASE + innerPosition - inner.getItemCount();
        }
        return inner.getItemViewType(innerPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The footer range is checked first, because footer types also pass the header lower
        // bound.
        if (viewType >= FOOTER_TYPE_BASE && viewType - FOOTER_TYPE_BASE < footers.size()) {
            view = footers.get(viewType - FOOTER_TYPE_BASE);
        } else if (viewType >= HEADER_TYPE_BASE && viewType - HEADER_TYPE_BASE < headers.size()) {
            view = headers.get(viewType - HEADER_TYPE_BASE);
        }
        if (view == null) {
            // Types outside both ranges, or beyond the current list sizes, go to the inner
            // adapter.
            return inner.onCreateViewHolder(parent, viewType);
        }
        // A view without params is given full width and wrapped height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // ViewHolder is abstract, hence the empty subclass. The holder wraps the stored view
        // itself, so each header or footer view can sit in only one holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - headers.size();
        // Header and footer holders are never bound; they show whatever their views already
        // contain.
        if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
            inner.onBindViewHolder(holder, innerPosition);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }
}
