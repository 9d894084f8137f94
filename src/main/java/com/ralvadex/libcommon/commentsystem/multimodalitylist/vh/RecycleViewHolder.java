/*
 * Caches child views by id, so repeated binds skip findViewById.
 */
package com.ralvadex.libcommon.commentsystem.multimodalitylist.vh;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder that looks each child view up once and keeps it.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A null result from findViewById is stored too, but SparseArray.get cannot tell it from a
        // missing key, so an id that is absent is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
