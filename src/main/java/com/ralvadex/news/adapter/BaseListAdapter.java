/*
 * Abstract base for list-style adapters that holds a list of T and a LayoutInflater, answering
 * count, item and id queries from that list while subclasses build each row in getView. Both
 * setItems overloads end in notifyDataSetChanged, clear empties the held list in place, and
 * getItems creates an empty list on demand so callers can add to it.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Null until a constructor or setter provides it. setItems(List) keeps the caller's own list
     * object rather than a copy.
     */
    protected List<T> items;
    protected Activity activity;
    protected LayoutInflater inflater;

    /**
     * Takes the inflater from the activity, so activity must be non-null.
     */
    public BaseListAdapter(Activity activity){
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
    }

    /**
     * Leaves activity, inflater and items all null.
     */
    public BaseListAdapter(){

    }

    public BaseListAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    public BaseListAdapter(List<T> mItems, LayoutInflater inflater){
        this.items = mItems;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // An empty list, as judged by CollectionUtils, counts as 0 rows.
        if (!CollectionUtils.isEmpty(items))
            return items.size();
        return 0;
    }

    @Override
    public T getItem(int position) {
        // Otherwise List.get is used, which throws IndexOutOfBoundsException for a position
        // outside the list.
        return CollectionUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items shift.
        return position;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clear() {
        if (items != null) {
            // Empties the same list object that was passed to setItems(List), so the caller sees
            // it emptied too.
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        if(items == null) {
            // Created without a notify; rows added later need notifyDataSetChanged to show.
            items = new ArrayList<T>();
        }
        return items;
    }

    /**
     * Copies the array into a list of its own, so the list can be cleared and added to.
     */
    public void setItems(T[] items) {
        this.items = new ArrayList<T>(Arrays.asList(items));
        // Reuses the List overload so the change is announced; an array of 3 elements then gives
        // getCount() == 3.
        setItems(this.items);
    }

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);

    /**
     * 获取string资源
     */
    protected String getString(Context ctx, int resId){
        return ctx.getString(resId);
    }
}
