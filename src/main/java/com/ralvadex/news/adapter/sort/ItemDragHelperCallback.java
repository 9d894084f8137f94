/*
 * Lets an ItemTouchHelper drag only rows of type TYPE_MY_TAB, in all four directions, and never
 * swipe them. Each accepted move shifts the tab through the given list one swap at a time and then
 * tells the adapter, so the list and the rows keep the same order. Long-press dragging is off, so
 * a drag begins only when startDrag is called.
 */
package com.ralvadex.news.adapter.sort;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.ralvadex.news.model.TabBean;

import java.util.Collections;
import java.util.List;

/**
 * Drags the shown tabs of NewTabSortAdapter among themselves, reordering the list given here (the
 * adapter's row of a tab is its index in that list plus one, for the header above it).
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    private final List<TabBean> tabs;

    public ItemDragHelperCallback(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Headers and other tabs get no movement flags, so they can be neither dragged nor swiped.
        if (viewHolder.getItemViewType() != NewTabSortAdapter.TYPE_MY_TAB) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A shown tab can only be dropped on another shown tab.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Rows 1 to tabs.size() hold the shown tabs and row 0 is the header, so any position
        // outside that range is refused.
        if (from < 1 || to < 1 || from > tabs.size() || to > tabs.size()) {
            return false;
        }
        // Moving row 2 to row 4 swaps list indices 1 and 2, then 2 and 3, which carries the tab to
        // index 3. Moving from row 4 to row 2 walks back the same way with swaps (3, 2) and (2,
        // 1).
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(tabs, i - 1, i);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(tabs, i - 1, i - 2);
            }
        }
        recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
