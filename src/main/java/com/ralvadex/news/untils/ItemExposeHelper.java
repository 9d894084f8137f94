/*
 * Tracks which articles of one list have had a view event sent. exposeItems sends events for
 * visible News rows whose id is not in the recorded set, and recordItems adds the visible ids to
 * that set. exposeItems records nothing itself, so callers run it before recordItems for the same
 * scroll state; in the other order nothing would be sent. start and stop gate both calls, and
 * reset empties the set.
 */
package com.ralvadex.news.untils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.News;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reports which rows of a list were on screen: each article once between two resets, and only
 * while started (the list's page is shown).
 */
public class ItemExposeHelper {

    public enum ExposeType {
        NEWS
    }

    private final RecyclerView recyclerView;
    private final ExposeType type;
    private final Set<String> recorded = new HashSet<>();
    private boolean started;

    public ItemExposeHelper(RecyclerView recyclerView, ExposeType type) {
        this.recyclerView = recyclerView;
        this.type = type;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /**
     * Everything may be reported again.
     */
    public void reset() {
        recorded.clear();
    }

    /**
     * Sends a view event for each visible article not reported since the last reset.
     */
    public void exposeItems(List<?> items) {
        if (!started || items == null) {
            return;
        }
        int[] range = visibleRange(items.size());
        for (int i = range[0]; i <= range[1]; i++) {
            Object item = items.get(i);
            if (item instanceof News && !recorded.contains(((News) item).id)) {
                News news = (News) item;
                // cpos is the 1-based index in items, so rows before the first article shift it;
                // index 0 is reported as 1.
                EventParamsBuilder.create()
                        .setCid(news.id)
                        .setDtype(EventNameMapper.getTypeName(news.type))
                        .setCpos(i + 1)
                        .sendView(type.name().toLowerCase())
                        .sendView();
            }
        }
    }

    /**
     * Marks the visible articles as reported.
     */
    public void recordItems(List<?> items) {
        if (!started || items == null) {
            return;
        }
        int[] range = visibleRange(items.size());
        for (int i = range[0]; i <= range[1]; i++) {
            Object item = items.get(i);
            if (item instanceof News) {
                recorded.add(((News) item).id);
            }
        }
    }

    private int[] visibleRange(int size) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Any other layout manager, or an empty list, gives the range {0, -1}, so the loops run
        // zero times.
        if (!(manager instanceof LinearLayoutManager) || size == 0) {
            return new int[]{0, -1};
        }
        // The visible positions are -1 when nothing is shown; clamping keeps them inside items.
        // With size 5 and last visible 7, last becomes 4; first -1 and last -1 give {0, -1}.
        int first = Math.max(0, ((LinearLayoutManager) manager).findFirstVisibleItemPosition());
        int last = Math.min(size - 1, ((LinearLayoutManager) manager).findLastVisibleItemPosition());
        return new int[]{first, last};
    }
}
