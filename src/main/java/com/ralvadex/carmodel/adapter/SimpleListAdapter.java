/*
 * Base for ListView adapters that keep their items in a list and leave getView to subclasses. Both
 * setItems variants replace the whole list and then call notifyDataSetChanged. A null argument
 * becomes an empty list, so setItems never leaves items null.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A ListView adapter over a list of items; subclasses make the row views.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items = new ArrayList<>();

    /**
     * This constructor leaves context null; a subclass that needs it must set it.
     */
    public SimpleListAdapter() {
    }

    public SimpleListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(T[] array) {
        // The array is copied into a new ArrayList, so later writes to the array are not seen and
        // the list can grow.
        items = array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        // The list is kept by reference, not copied, so edits the caller makes appear after the
        // next notify.
        items = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
