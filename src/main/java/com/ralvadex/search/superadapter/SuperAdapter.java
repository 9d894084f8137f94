package com.ralvadex.search.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list adapter: O000000o(holder, viewType, position, item) fills a row, O00000o
 * replaces the items, O0000o0O gives them, O000000o(listener) hears taps on rows.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();
    private O0000Oo listener;

    public SuperAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            data.addAll(items);
        }
    }

    public abstract void O000000o(SuperViewHolder holder, int viewType, int position, T item);

    public void O000000o(O0000Oo listener) {
        this.listener = listener;
    }

    public List<T> O0000o0O() {
        return data;
    }

    public void O00000o(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        O000000o(holder, holder.getItemViewType(), position, data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getItemViewType(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
