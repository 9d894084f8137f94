package com.ralvadex.news.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class makes it easier to have ListView
 * instances that display different kinds of
 * data.
 * <p>
 * To use, simply create the MergeAdapter, add
 * other adapters (or <code>View</code> instances) to it
 * and attach to a <code>ListView</code> via
 * <code>setAdapter()</code>. MergeAdapter then
 * stiches the adapters' and views' contents
 * together.
 */
public class MergeAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Each entry pairs an adapter with its enabled flag, kept in the order added. That order is
     * the order of the merged rows.
     */
    protected PieceList pieces = new PieceList();

    /**
     * Adds a ListAdapter to the roster of
     * adapters to be merged.
     *
     * @param adapter the adapter to be added
     */


    public void addAdapter(ListAdapter adapter) {
        // Entries start enabled. The observer is registered once per add, so adding the same
        // adapter twice gives two entries and two observers.
        pieces.add(adapter);
        // Lets a data change in any piece notify this adapter's own observers, so the ListView
        // refreshes.
        adapter.registerDataSetObserver(new AdapterDataObserver());
    }


    /**
     * Adds a sole view to the roster of adapters
     * to be merged. Equivalent to creating a
     * ViewListAdapter around a single view and
     * calling addAdapter() with that
     * ViewListAdapter.
     * <p>
     * Selection stuff is iffy -- selectable views should be
     * disabled.
     *
     * @param view the view to be added
     */
    public void addView(View view) {
        addView(view, false);
    }

    /**
     * Adds a sole view to the roster of adapters
     * to be merged. Equivalent to creating a
     * ViewListAdapter around a single view and
     * calling addAdapter() with that
     * ViewListAdapter.
     *
     * @param view the view to be added
     */
    public void addView(View view, boolean enabled) {
        ArrayList<View> list = new ArrayList<>(1);
        list.add(view);
        addViews(list, enabled);
    }

    /**
     * Adds a list of views to the roster of
     * adapters to be merged. Equivalent to
     * creating a ViewListAdapter around a the
     * list of views and calling addAdapter()
     * with that ViewListAdapter.
     * <p>
     * Selection stuff is iffy -- selectable views should be
     * disabled.
     *
     * @param views the list of views to be added
     */
    public void addViews(List<View> views) {
        addViews(views, false);
    }

    /**
     * Adds a list of views to the roster of
     * adapters to be merged. Equivalent to
     * creating a ViewListAdapter around a the
     * list of views and calling addAdapter()
     * with that ViewListAdapter.
     *
     * @param views the list of views to be added
     */
    public void addViews(List<View> views, boolean enabled) {
        // With enabled true, the views get an adapter that reports them all as enabled. Plain
        // ViewListAdapter rows report disabled.
        if (enabled) {
            addAdapter(new EnabledViewsAdapter(views));
        } else {
            addAdapter(new ViewListAdapter(views));
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object getItem(int position) {
        // Positions are split across the active pieces in order. With pieces of 3 and 5 rows,
        // position 4 becomes position 1 of the second piece.
        for (ListAdapter piece : getAdapters()) {
            int size = piece.getCount();

            if (position < size) {
                return (piece.getItem(position));
            }

            position -= size;
        }

        // Reached when the position is past the end of all active pieces.
        return (null);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Always false, so the ListView asks isEnabled for each position.
        return (false);
    }


    /**
     * Returns the ListAdapter that contains the
     * desired view.
     *
     * @param position the view whose ListAdapter
     *                 we want
     * @return a ListAdapter
     */
    public ListAdapter getAdapterForPosition(int position) {
        for (ListAdapter piece : getAdapters()) {
            int size = piece.getCount();

            if (position < size) {
                return (piece);
            }

            position -= size;
        }

        return (null);
    }

    /**
     * {@inheritDoc}
     */
    public int getCount() {
        int total = 0;

        for (ListAdapter piece : getAdapters()) {
            total += piece.getCount();
        }

        return (total);
    }

    /**
     * {@inheritDoc}
     */
    public int getViewTypeCount() {
        // Counts every entry, including disabled ones. This keeps the type ranges stable when a
        // piece is switched on or off.
        int total = 0;

        for (PieceEntry piece : pieces.getEntries()) {
            total += piece.adapter.getViewTypeCount();
        }

        // ListView rejects a view type count below 1, so an empty merge still reports 1.
        return (Math.max(total, 1));
    }

    /**
     * {@inheritDoc}
     */
    public int getItemViewType(int position) {
        // Each piece owns a block of type ids, offset by the type counts of all entries before it.
        // If A has 2 types, B's type 1 maps to 3.
        int typeOffset = 0;
        int result = -1;

        for (PieceEntry piece : pieces.getEntries()) {
            // Disabled entries give up no positions but still move the type offset, matching
            // getViewTypeCount.
            if (piece.enabled) {
                int size = piece.adapter.getCount();

                if (position < size) {
                    result = typeOffset + piece.adapter.getItemViewType(position);
                    break;
                }

                position -= size;
            }

            typeOffset += piece.adapter.getViewTypeCount();
        }

        // -1 when the position lies past every enabled piece.
        return (result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled(int position) {
        for (ListAdapter piece : getAdapters()) {
            int size = piece.getCount();

            if (position < size) {
                return (piece.isEnabled(position));
            }

            position -= size;
        }

        return (false);
    }

    /**
     * {@inheritDoc}
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        for (ListAdapter piece : getAdapters()) {
            int size = piece.getCount();

            if (position < size) {
                return (piece.getView(position, convertView, parent));
            }

            position -= size;
        }

        return (null);
    }

    /**
     * {@inheritDoc}
     */
    public long getItemId(int position) {
        for (ListAdapter piece : getAdapters()) {
            int size = piece.getCount();

            if (position < size) {
                return (piece.getItemId(position));
            }

            position -= size;
        }

        // -1 when the position lies past every active piece.
        return (-1);
    }

    /**
     * {@inheritDoc}
     */
    public int getPositionForSection(int section) {
        // Section numbers are merged the same way as positions. Each indexer's sections follow
        // those of earlier indexers. Position grows by every active piece's count, indexer or not.
        int position = 0;

        for (ListAdapter piece : getAdapters()) {
            if (piece instanceof SectionIndexer) {
                SectionIndexer indexer = ((SectionIndexer) piece);
                Object[] sections = indexer.getSections();
                int numSections = 0;

                if (sections != null) {
                    numSections = sections.length;
                }

                if (section < numSections) {
                    return (position + indexer.getPositionForSection(section));
                } else if (sections != null) {
                    section -= numSections;
                }
            }

            position += piece.getCount();
        }

        // 0 when the section is beyond all merged sections.
        return (0);
    }

    /**
     * {@inheritDoc}
     */
    public int getSectionForPosition(int position) {
        int section = 0;

        for (ListAdapter piece : getAdapters()) {
            int size = piece.getCount();

            if (position < size) {
                if (piece instanceof SectionIndexer) {
                    return (section
                            + ((SectionIndexer) piece)
                            .getSectionForPosition(position));
                }

                // A piece that is not a SectionIndexer maps all its rows to section 0.
                return (0);
            } else {
                if (piece instanceof SectionIndexer) {
                    Object[] sections = ((SectionIndexer) piece).getSections();

                    if (sections != null) {
                        section += sections.length;
                    }
                }

                position -= size;
            }
        }

        return (0);
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getSections() {
        ArrayList<Object> sections = new ArrayList<>();

        for (ListAdapter piece : getAdapters()) {
            if (piece instanceof SectionIndexer) {
                Object[] curSections = ((SectionIndexer) piece).getSections();

                if (curSections != null) {
                    Collections.addAll(sections, curSections);
                }
            }
        }

        if (sections.size() == 0) {
            // An empty merge returns an empty array, never null.
            return (new String[0]);
        }

        return (sections.toArray(new Object[0]));
    }

    /**
     * Set enabled/disabled state of an adapter.
     *
     * @param view    adapter for which to change state
     * @param enabled true to enable, false to disable
     */
    public void setAdapterEnabled(ListAdapter view, boolean enabled) {
        // The adapter is matched by identity, not equals. The change is followed by a refresh,
        // since the visible rows change.
        pieces.setEnabled(view, enabled);
        this.notifyDataSetChanged();
    }

    /**
     * Set enabled/disabled state of the adapter holding a view.
     *
     * @param view    view for which to change state
     * @param enabled true to enable, false to disable
     */
    public void setViewEnabled(View view, boolean enabled) {
        pieces.setViewEnabled(view, enabled);
        this.notifyDataSetChanged();
    }

    /**
     * Get list of contained adapters, taking state into account.
     *
     * @return list of contained adapters
     */
    protected List<ListAdapter> getAdapters() {
        // This list is cached and rebuilt only while activeAdapters is null. Changing an enabled
        // flag clears it.
        return pieces.getActiveAdapters();
    }

    private static class PieceList {

        protected ArrayList<PieceEntry> entries = new ArrayList<>();

        protected ArrayList<ListAdapter> activeAdapters = null;

        void add(ListAdapter adapter) {
            entries.add(new PieceEntry(adapter, true));
            activeAdapters = null;
        }

        void setEnabled(ListAdapter adapter, boolean enabled) {
            for (PieceEntry entry : entries) {
                if (entry.adapter == adapter) {
                    entry.enabled = enabled;
                    activeAdapters = null;
                    break;
                }
            }
        }

        void setViewEnabled(View view, boolean enabled) {
            for (PieceEntry entry : entries) {
                // EnabledViewsAdapter extends ViewListAdapter, so views added either way are found
                // here. Only the first matching entry changes.
                if (entry.adapter instanceof ViewListAdapter && ((ViewListAdapter) entry.adapter).contains(view)) {
                    entry.enabled = enabled;
                    activeAdapters = null;
                    break;
                }
            }
        }

        List<PieceEntry> getEntries() {
            return entries;
        }

        List<ListAdapter> getActiveAdapters() {
            if (activeAdapters == null) {
                activeAdapters = new ArrayList<ListAdapter>();

                for (PieceEntry entry : entries) {
                    if (entry.enabled) {
                        activeAdapters.add(entry.adapter);
                    }
                }
            }

            return activeAdapters;
        }


    }

    private static class PieceEntry {

        ListAdapter adapter;

        boolean enabled = true;

        PieceEntry(ListAdapter adapter, boolean enabled) {
            this.adapter = adapter;
            this.enabled = enabled;
        }
    }

    private class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    }

    /**
     * Reports every view as enabled (selectable and clickable), overriding ViewListAdapter's
     * all-disabled default.
     */
    private static class EnabledViewsAdapter extends ViewListAdapter {


        public EnabledViewsAdapter(List<View> views) {
            super(views);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return (true);
        }

        @Override
        public boolean isEnabled(int position) {
            return (true);
        }
    }
}
