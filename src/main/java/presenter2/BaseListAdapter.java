/*
 * Subclasses supply getView; the count, the items and the ids all come from dataList, and each
 * item's id is its position.
 */
package presenter2;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over dataList; setData replaces the list and redraws.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> dataList = new ArrayList<>();

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount never meets null. A non-null list is kept
        // by reference.
        dataList = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
