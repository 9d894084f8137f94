/*
 * Reports which RecyclerView item positions are on screen inside a fragment, so a listener can
 * record exposures. A single process-wide instance keeps two maps keyed by fragment class name;
 * track fills them and adds a scroll listener that calls checkExposure whenever scrolling stops.
 * Lifecycle callbacks, attached to an activity through register, check again on resume and remove
 * both entries when the fragment is destroyed. checkExposure reads the visible range from the
 * layout manager and calls onExpose once for each position in it, so the same position is reported
 * again on every check.
 */
package com.ralvadex.search.utils;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment内RecyclerView曝光监听
 */
public class FragmentExposureTracker {
    /**
     * Double-checked locking: volatile lets other threads see the fully built instance once they
     * skip the lock.
     */
    private static volatile FragmentExposureTracker instance;
    /**
     * Both maps are keyed by fragment class name, so two live instances of one Fragment class
     * share an entry, and the first one tracked wins while its list stays attached to the window.
     */
    private Map<String, OnItemExposeListener> callbacks = new HashMap<>();
    private Map<String, RecyclerView> recyclerViews = new HashMap<>();
    /**
     * Created in the constructor and shared by every activity passed to register, so unregister
     * removes this same object.
     */
    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallback;

    private FragmentExposureTracker() {
        registerLifecycle();
    }

    public static FragmentExposureTracker getInstance() {
        if (instance == null) {
            synchronized (FragmentExposureTracker.class) {
                if (instance == null) {
                    instance = new FragmentExposureTracker();
                }
            }
        }
        return instance;
    }

    private void registerLifecycle() {
        lifecycleCallback = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // Fragments that were never passed to track are ignored.
                if (isUntracked(f)) {
                    return;
                }
                // Only a fragment whose user-visible hint is set is checked in onFragmentResumed.
                if (f.getUserVisibleHint()) {
                    checkExposure(f);
                }
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (isUntracked(f)) {
                    return;
                }
                // Removing both entries makes isUntracked true again, so a later instance of the
                // same class can be tracked afresh.
                callbacks.remove(f.getClass().getName());
                recyclerViews.remove(f.getClass().getName());
            }
        };
    }

    /**
     * 所在Activity需要调用注册
     *
     * @param activity
     */
    public void register(FragmentActivity activity) {
        if (lifecycleCallback == null) {
            registerLifecycle();
        }
        // false limits the callbacks to fragments of this manager and leaves out fragments nested
        // in their child managers.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallback, false);
    }

    /**
     * Activity结束时调用取消注册
     *
     * @param activity
     */
    public void unregister(FragmentActivity activity) {
        if (lifecycleCallback != null) {
            activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallback);
        }
    }

    /**
     * 添加监听
     *
     * @param fragment
     * @param recyclerView
     */
    public void track(Fragment fragment, RecyclerView recyclerView, OnItemExposeListener callback) {
        if (recyclerView == null || fragment == null) {
            return;
        }
        // Keyed by class rather than by instance.
        String key = fragment.getClass().getName();
        // For a class already tracked on this list, or on a list still attached to the window,
        // this returns before another scroll listener is added, so each list gets one listener.
        if (!isUntracked(fragment) && (recyclerViews.get(key) == recyclerView
                || (recyclerViews.get(key) != null && ViewCompat.isAttachedToWindow(recyclerViews.get(key))))) {
            return;
        }
        // Any call that reaches this point stores the new list and callback in place of the
        // previous pair.
        if (isUntracked(fragment) || recyclerViews.get(key) != recyclerView) {
            callbacks.put(key, callback);
            recyclerViews.put(key, recyclerView);
        }
        // When the list goes idle, this re-checks by class name, so it reads whichever list is
        // currently stored for that fragment class.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkExposure(fragment);
                }
            }
        });
    }

    private boolean isUntracked(Fragment fragment) {
        // A fragment counts as tracked if either map holds its class name.
        return !callbacks.containsKey(fragment.getClass().getName()) && !recyclerViews.containsKey(fragment.getClass().getName());
    }

    public void checkExposure(Fragment fragment) {
        if (isUntracked(fragment)) {
            return;
        }
        RecyclerView recyclerView = recyclerViews.get(fragment.getClass().getName());
        if (recyclerView == null || !(recyclerView.getVisibility() == View.VISIBLE)) {
            return;
        }
        int[] visibleRange = getVisibleRange(recyclerView);
        if (visibleRange == null) {
            return;
        }
        OnItemExposeListener callback = callbacks.get(fragment.getClass().getName());
        if (callback == null) {
            return;
        }
        // Starts at 0 because RecyclerView.NO_POSITION is -1; a range of [-1,-1] then makes no
        // calls. Example: range [3,6] calls onExpose for 3, 4, 5 and 6.
        for (int pos = Math.max(0, visibleRange[0]); pos < visibleRange[1] + 1; pos++) {
            callback.onExpose(pos);
        }
    }

    /**
     * 获取列表可见项的范围
     *
     * @param mRecyclerView
     * @return
     */
    @Nullable
    private int[] getVisibleRange(RecyclerView mRecyclerView) {
        // getGlobalVisibleRect returns false when no part of the list is on screen, so a list that
        // is off screen reports nothing.
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE && mRecyclerView.getGlobalVisibleRect(new Rect())) {
            int[] range = new int[2];
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // GridLayoutManager falls into this branch because it extends LinearLayoutManager. Any
            // other layout manager keeps the zero range [0,0], so only position 0 is reported.
            if (layoutManager instanceof LinearLayoutManager) {
                range = getLinearRange((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                range = getStaggeredRange((StaggeredGridLayoutManager) layoutManager);
            }
            if (range.length < 2) {
                return null;
            }
            return range;
        } else {
            return null;
        }
    }

    private int[] getLinearRange(LinearLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    private int[] getStaggeredRange(StaggeredGridLayoutManager layoutManager) {
        // One first position and one last position for each span column.
        int[] firstPos = new int[layoutManager.getSpanCount()];
        int[] lastPos = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstPos);
        layoutManager.findLastVisibleItemPositions(lastPos);
        return mergeRanges(firstPos, lastPos);
    }

    /**
     * Takes the smallest first position and the largest last position across all spans. Example:
     * firsts {4,2} and lasts {7,9} give [2,9]. A span that has no visible item reports -1, which
     * checkExposure raises to 0.
     */
    private int[] mergeRanges(int[] ranges1, int[] ranges2) {
        int minStart = ranges1[0];
        int maxEnd = ranges2[0];
        for (int i = 1; i < ranges1.length; i++) {
            if (minStart > ranges1[i]) {
                minStart = ranges1[i];
            }
        }
        for (int i = 1; i < ranges2.length; i++) {
            if (maxEnd < ranges2[i]) {
                maxEnd = ranges2[i];
            }
        }
        return new int[]{minStart, maxEnd};
    }
}
