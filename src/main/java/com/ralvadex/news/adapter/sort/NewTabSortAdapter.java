/*
 * Lays out two lists of TabBean in one grid. Row 0 is a header, rows 1 to tabs.size() are the
 * shown tabs, the next row is a second header, and the remaining rows are the other tabs. Both
 * lists are held by reference and changed in place, so every row number is worked out from their
 * current sizes. setEditMode switches taps between selecting a tab and moving it, and redraws
 * every row. A long press on a shown tab tells the TabEditListener that editing started and begins
 * a drag, and each tap move tells it that editing stopped.
 */
package com.ralvadex.news.adapter.sort;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.news.R;
import com.ralvadex.news.model.TabBean;

import java.util.List;

/**
 * The tab sort screen's grid: a header, the shown tabs, a second header and the other tabs. In
 * edit mode a tap moves a tab between the two lists and a long press drags a shown tab; otherwise
 * a tap on a shown tab selects it.
 */
public class NewTabSortAdapter extends RecyclerView.Adapter<NewTabSortAdapter.TabHolder> {
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY_TAB = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER_TAB = 3;

    public interface OnItemClickListener {
        /**
         * position is the tab's index in the shown tabs.
         */
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final ItemTouchHelper helper;
    private final List<TabBean> tabs;
    private final List<TabBean> otherTabs;
    private final TabEditListener editListener;
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private boolean editMode;

    public NewTabSortAdapter(Context context, ItemTouchHelper helper, List<TabBean> tabs, List<TabBean> otherTabs,
                             TabEditListener editListener, RecyclerView recyclerView) {
        this.context = context;
        this.helper = helper;
        this.tabs = tabs;
        this.otherTabs = otherTabs;
        this.editListener = editListener;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 shown and 2 other tabs: row 0 is the header, rows 1 to 3 are shown tabs, row 4 is
        // the second header, and rows 5 and 6 are the other tabs.
        if (position == 0) {
            return TYPE_MY_HEADER;
        }
        if (position <= tabs.size()) {
            return TYPE_MY_TAB;
        }
        if (position == tabs.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER_TAB;
    }

    @Override
    public int getItemCount() {
        // The two headers add two rows to the tabs of both lists.
        return tabs.size() + otherTabs.size() + 2;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean header = viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER;
        View view = LayoutInflater.from(context).inflate(header ? R.layout.news_item_tab_sort_header
                : R.layout.news_item_tab_sort, parent, false);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_MY_HEADER) {
            // The first header shows a longer text in edit mode, which is why setEditMode redraws
            // every row.
            holder.text.setText(editMode ? "我的频道  拖拽可以排序" : "我的频道");
            return;
        }
        if (viewType == TYPE_OTHER_HEADER) {
            holder.text.setText("更多频道");
            return;
        }
        final boolean mine = viewType == TYPE_MY_TAB;
        // Row numbers map back to list indices. A shown tab at row r is tabs[r - 1], and another
        // tab at row r is otherTabs[r - tabs.size() - 2]; for example, row 5 with 3 shown tabs is
        // otherTabs[0].
        TabBean tab = mine ? tabs.get(position - 1) : otherTabs.get(position - tabs.size() - 2);
        holder.text.setText(mine && editMode ? tab.name + " ×" : tab.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because moves change a row's place. NO_POSITION
                // means the row has no place in the adapter, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mine && !editMode) {
                    if (onItemClickListener != null) {
                        // The listener gets the index in tabs, which is the row number less one
                        // for the header.
                        onItemClickListener.onItemClick(v, pos - 1);
                    }
                } else if (mine) {
                    moveToOthers(pos);
                } else {
                    moveToTabs(pos);
                }
            }
        });
        // Shown tabs can start a drag by long press in either mode. Other tabs have their
        // long-click listener cleared.
        holder.itemView.setOnLongClickListener(mine ? new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editListener != null) {
                    editListener.onEditStarted();
                }
                helper.startDrag(holder);
                return true;
            }
        } : null);
    }

    /**
     * The last shown tab stays, so the index page always has one.
     */
    private void moveToOthers(int pos) {
        if (tabs.size() <= 1) {
            return;
        }
        // The tab goes to the front of the other tabs, whose first row after the removal is
        // tabs.size() + 2. For example, with 4 shown tabs, tapping row 2 leaves 3 shown tabs, and
        // the tab moves to row 5, just below the second header.
        TabBean tab = tabs.remove(pos - 1);
        otherTabs.add(0, tab);
        notifyItemMoved(pos, tabs.size() + 2);
        // The moved row is bound again so its text and listeners match the list it now belongs to.
        notifyItemChanged(tabs.size() + 2);
        if (editListener != null) {
            editListener.onEditStopped();
        }
    }

    private void moveToTabs(int pos) {
        // The tab joins the end of the shown tabs, at row tabs.size() after it is added. For
        // example, with 3 shown tabs, tapping row 6 removes otherTabs[1] and moves it to row 4,
        // ahead of the second header, which shifts to row 5.
        TabBean tab = otherTabs.remove(pos - tabs.size() - 2);
        tabs.add(tab);
        notifyItemMoved(pos, tabs.size());
        // The moved row is bound again so it takes the shown tab's text, its tap action and its
        // long press.
        notifyItemChanged(tabs.size());
        if (editListener != null) {
            editListener.onEditStopped();
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Serves headers and tabs alike, so both inflated layouts need a TextView with the id
     * tv_tab_name.
     */
    static class TabHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TabHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_tab_name);
        }
    }
}
