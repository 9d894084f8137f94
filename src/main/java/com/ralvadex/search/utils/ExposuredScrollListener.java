package com.ralvadex.search.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reports to its OnItemExposeListener each row of its list in sight, when the list stops scrolling
 * and whenever onVisible is called (the page came into sight).
 */
public class ExposuredScrollListener extends RecyclerView.OnScrollListener {
    private final OnItemExposeListener listener;
    private RecyclerView recyclerView;

    public ExposuredScrollListener(OnItemExposeListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onVisible();
        }
    }

    public void onVisible() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first < 0) {
            return;
        }
        for (int position = first; position <= last; position++) {
            listener.onExpose(position);
        }
    }

    /**
     * One exposure as SearchTracker sends it.
     */
    public static class ExposureData {
        public long id;
        public String dtype;
        public String keyword;
        public String searchType;
        public String title;
        public String region;
        public int pos;
    }
}
