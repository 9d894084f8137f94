/*
 * Wraps another adapter and appends one footer row that reflects a load state: loading, idle or
 * end of data. Every row except the last goes to the inner adapter at the same position, and the
 * footer comes from a local layout. setLoadState changes the state and rebinds all rows, and on a
 * grid the footer spans the full width.
 */
package com.ralvadex.carmodel.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every inner row reports normalType, so the inner adapter's onCreateViewHolder always
     * receives 1 instead of its own view types.
     */
    private final int normalType = 0x000001;
    private final int footerType = 0x000002;
    private RecyclerView.Adapter innerAdapter;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With an empty inner adapter the count is 1 and
        // position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return footerType;
        } else {
            return normalType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == footerType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_layout_refresh_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            // Non-footer holders come from the inner adapter, and onBindViewHolder tells them
            // apart by class rather than by view type.
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case STATE_LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.VISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_IDLE:
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_THE_END:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadingText.setVisibility(View.GONE);
                    footerViewHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Positions match the inner adapter's because the footer sits after all inner rows.
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the footer takes all 3 spans and every other row
                    // takes 1. This replaces any lookup already set on the manager.
                    return getItemViewType(position) == footerType ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 当前加载数据的状态
     */
    public final int STATE_LOADING = 1;
    public final int STATE_IDLE = 2;
    public final int STATE_THE_END = 3;

    /**
     * Starts as 2, the value of STATE_IDLE, so the footer begins invisible but keeps its space.
     */
    private int loadState = 2;

    /**
     * A value other than the three states leaves the footer views unchanged when rebound.
     * notifyDataSetChanged rebinds every row, not just the footer.
     */
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadingText;
        LinearLayout endLayout;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
            loadingText = itemView.findViewById(R.id.tv_loading);
            endLayout = itemView.findViewById(R.id.ll_end);
        }
    }
}
