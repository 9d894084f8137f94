package com.ralvadex.search.superadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A row of a SuperAdapter; O000000o (or getView) finds (and keeps) a view of the row by id.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T O000000o(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int id) {
        return O000000o(id);
    }

    public SuperViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView view = O000000o(id);
        view.setImageDrawable(drawable);
        return this;
    }
}
