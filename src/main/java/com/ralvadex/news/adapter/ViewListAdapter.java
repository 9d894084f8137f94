package com.ralvadex.news.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a fixed list of views, each position having its own
 * view type. Positions without a view get one from {@link #newView}
 * on first use, which is then kept.
 */
public class ViewListAdapter extends BaseAdapter {

    /**
     *每个位置对应一个不同的view，与attach到父类view的顺序无关
     */
    private List<View> views = null;

    public ViewListAdapter(int count) {
        // Filled with nulls so views.set in getView has a slot for each position. Each null is
        // built by newView on first use.
        views = new ArrayList<View>(count);
        for (int i=0; i < count; i++)
            views.add(null);
    }

    public ViewListAdapter(List<View> views) {
        // The caller's list is kept, not copied. getView writes created views back into it.
        this.views = views;
    }

    /**
     * {@inheritDoc}
     */
    public Object getItem(int position) {
        return(views.get(position));
    }

    /**
     * {@inheritDoc}
     */
    public int getCount() {
        return(views.size());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getViewTypeCount() {
        // One view type per position, so the ListView never hands one position's view to another
        // as convertView.
        return(Math.max(1, getCount()));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View result = views.get(position);

        if (result == null) {
            // create the missing view once and cache it for this position
            result = newView(position, parent);
            views.set(position, result);
        }

        return(result);
    }

    public boolean contains(View view){
        return views.contains(view);
    }

    /**
     * Called by getView() for a position that has no view yet;
     * the returned view is cached and reused.
     *
     * @param position the on which we need the
     *                 view
     * @param parent   the ViewGroup that will hold
     *                 the larger view
     * @return a View for the given row
     */
    protected View newView(int position, ViewGroup parent) {
        // Subclasses that leave null slots must override this. Otherwise the first getView on such
        // a slot throws.
        throw new RuntimeException("You must override newView()!");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean areAllItemsEnabled() {
        return(false);
    }

    /**
     * {@inheritDoc}
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled(int position) {
        return(false);
    }

}
