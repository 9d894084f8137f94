/*
 * A RecyclerView.ViewHolder that caches findViewById results per id in a SparseArray, so repeated
 * binds of the same row look each view up only once.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.vh;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holds a row and caches the views looked up in it by id.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A cached null looks the same as a miss, so an id that is absent from the row is searched
        // again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /** Same as getView. */
    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public View getConvertView() {
        return itemView;
    }
}
