/*
 * Wraps one item view and caches its child views by id, so that repeated lookups while binding
 * skip findViewById. The setters return the holder so calls can be chained.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View>T getView(int viewId) {
        // A view that findViewById could not find is stored as null, and SparseArray.get returns
        // null for it, so that id is searched again on every call. The cast to T is unchecked, and
        // a wrong type fails only at the caller.
        View view = views.get(viewId);
        if(view == null){
            view =  itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T) view;
    }

    public CommonRecyclerViewHolder setClickListener(int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
        return this;
    }

    public CommonRecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
