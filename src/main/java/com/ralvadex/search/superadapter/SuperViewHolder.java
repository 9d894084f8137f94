/*
 * Caches the views of one list row by id, so repeated lookups while binding the row walk the view
 * tree only once; getView and setImageDrawable go through the same cache, and setImageDrawable
 * returns the holder so calls can be chained.
 */
package com.ralvadex.search.superadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A row of a SuperAdapter; findViewById (or getView) finds (and keeps) a view of the row by id.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and filled lazily by findViewById, one cache per row holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        // A null result is stored too, but it reads back as a miss, so the tree is searched again
        // on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int id) {
        return findViewById(id);
    }

    public SuperViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView view = findViewById(id);
        view.setImageDrawable(drawable);
        return this;
    }
}
