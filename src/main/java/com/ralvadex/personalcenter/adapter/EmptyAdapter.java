/*
 * A RecyclerView adapter whose rows are the added views themselves, one per call to addHeaderView.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of header views only: each added view is one row, in the order added.
 */
public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<View> headers = new ArrayList<>();

    public EmptyAdapter(Context context) {
    }

    public void addHeaderView(View header) {
        headers.add(header);
        // Notifies only the new last position, so rows already shown are not rebound.
        notifyItemInserted(headers.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is created for each header and only ever
        // reused at its own position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position, so it indexes headers directly; the view is wrapped as it
        // is, and onBindViewHolder has nothing to bind.
        View header = headers.get(viewType);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }
}
