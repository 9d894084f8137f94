/*
 * Generic list adapter that keeps a List<T> and builds rows from one layout resource through
 * ItemViewHolder, leaving subclasses to bind each item in convert. getView gets a fresh or
 * recycled holder from obtainViewHolder, passes it to convert with the item, and returns the
 * holder's root view. The mutating methods edit the shared data field and call
 * notifyDataSetChanged so the list redraws.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter implements ListSource {
    /**
     * -1 marks no layout, and getView then fails through obtainViewHolder.
     */
    private int layoutResId = -1;
    protected final Context context;
    protected List<T> data;

    public BaseItemAdapter(Context context, int layoutResId, List<T> data){
    	this.context = context;
        this.data = data;
        this.layoutResId = layoutResId;
    }
    public BaseItemAdapter(Context context, int layoutResId){
        this(context, layoutResId, null);
    }

    /**
     * Leaves the layout unset, so a subclass built this way must override getView or pass its own
     * id to obtainViewHolder.
     */
    public BaseItemAdapter(Context context){
        this(context, -1);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // An empty or null list yields null; otherwise an out-of-range position throws from
        // List.get.
        return CollectionUtils.isEmpty(data) ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemViewHolder holder = obtainViewHolder(layoutResId, position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(ItemViewHolder holder, T item, int position);

    /**
     * The id is a parameter so subclasses can choose a layout per row. The holder is reused when
     * convertView already carries one in its tag.
     */
    protected final ItemViewHolder obtainViewHolder(int layoutResId, int position, View convertView, ViewGroup parent) {
        if (layoutResId != -1) {
            return ItemViewHolder.get(context, layoutResId, position, convertView, parent);
        } else {
            throw new RuntimeException("Not yet specified the layoutResId");
        }
    }

    /**
     * A non-empty argument is kept by reference, not copied. An empty or null argument leaves an
     * empty list: a new one when there is none, otherwise the current list cleared in place.
     * Example: with data [a,b], setData(null) gives [].
     */
    public void setData(List<T> data) {
        if (!CollectionUtils.isEmpty(data)) {
            this.data = data;
        } else if (CollectionUtils.isEmpty(this.data)){
            this.data = new ArrayList<T>();
        }else{
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Runs first so that a null data becomes an empty list even when nothing is added.
        if (CollectionUtils.isEmpty(this.data)){
            this.data = new ArrayList<T>();
        }
        if (CollectionUtils.isEmpty(data)){
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void replaceItem(int position,T item) {
        // Out-of-range positions are ignored. Removing and then inserting at the same index keeps
        // the order: [a,b,c] with position 1 and x gives [a,x,c].
        if (CollectionUtils.isEmpty(this.data)||this.data.size()<=position||position<0){
            return;
        }
        this.data.remove(position);
        this.data.add(position, item);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        if (item == null) {
            return;
        }
        if (this.data == null){
            this.data = new ArrayList<T>();
        }
        this.data.add(item);
        notifyDataSetChanged();

    }

    public void removeItemAt(int position) {
        if (position<0||CollectionUtils.isEmpty(this.data)||position>=this.data.size()){
            return;
        }
        this.data.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (CollectionUtils.isEmpty(this.data)){
            return;
        }
        // Only the first equal element is removed, and the list is refreshed even when nothing
        // matched.
        this.data.remove(item);
        notifyDataSetChanged();
    }
    @Override
    public List<T> getData(){
        return data;
    }

    public void clear() {
        if (CollectionUtils.isEmpty(this.data)){
            return;
        }
        this.data.clear();
        notifyDataSetChanged();
    }
}
