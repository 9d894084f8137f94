/*
 * Scrap heap for recycled views, with one SparseArray per view type keyed by list position.
 * setViewTypeCount must run first, because it creates the heaps the other methods index. Views
 * come in through addScrapView or scrapActiveViews, and the latter then trims each heap to the
 * number of active slots. getScrapView hands a view back and prefers one scrapped at the same
 * position.
 */
package com.ralvadex.carmodel.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {
    private int viewTypeCount;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> currentScrapViews;


    /**
     * Replaces every heap with an empty one, so all earlier scrap is dropped.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * Gets the view from the scrap heap.
     * Will be null if there is none available.
     */
    View getScrapView(int position, int viewType) {
        // With a single type, viewType is ignored. With several types, an out-of-range viewType
        // yields null.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    /**
     * Puts a view to the scrap heap.
     */
    void addScrapView(View scrap, int position, int viewType) {
        // Here viewType indexes scrapViews directly, so with several types it must lie between 0
        // and viewTypeCount-1. A view already stored at the same position is replaced.
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        // setAccessibilityDelegate exists from API 14. Clearing it means a reused view does not
        // carry the delegate from its earlier use.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Moves all views from the active views to the scrap heap.
     */
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;
        // Each slot is emptied and its type set to -1 even when the view is discarded. Kept views
        // are stored under their slot index.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];

            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    // Discard non-recyclable views
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }

                scrapViews.put(i, victim);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrap();
    }

    /**
     * Makes sure that the size of scrapViews does not exceed the size of activeViews.
     */
    private void trimScrap() {
        final int activeViewCount = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int typeId = 0; typeId < viewTypeCount; typeId++) {
            final SparseArray<View> scrap = scrapViews[typeId];
            final int size = scrap.size();
            final int extras = size - activeViewCount;
            // SparseArray keys are sorted, so the highest positions go first. Five scrapped views
            // with three active slots lose their two largest positions, and with no slots the heap
            // is emptied.
            for (int i = 0, j = size - 1; i < extras; i++, j--) {
                scrap.remove(scrap.keyAt(j));
            }
        }
    }

    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        // An exact position match is returned first; otherwise the entry with the largest key is
        // taken. For keys {2,7,9}, position 7 gets the view at 7 and position 4 gets the view at
        // 9. In both cases the view leaves the heap.
        int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                final View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            final View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }

    /**
     * scrapActiveViews discards negative types, and a subclass can override this to exclude more.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
