/*
 * Lays out a RecyclerView one page at a time, snapping with a PagerSnapHelper, and reports page
 * events to a single PageChangeListener. The scroll methods store the last requested delta in
 * scrollOffset. The child-detach callback reads that delta to report the direction when a page
 * leaves. A child attaching while only one child exists reports onPageSettled, and the idle scroll
 * state reports onPageSelected with the snapped position. onAttachedToWindow must run before
 * scrollToSnapView can move anything, since it supplies the RecyclerView and registers the attach
 * listener.
 */
package com.ralvadex.news.comm.view.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private static final String TAG = "ViewPagerLayoutManager";
    private PagerSnapHelper snapHelper;
    /**
     * Last delta passed to scrollHorizontallyBy or scrollVerticallyBy, not the amount consumed;
     * its sign picks the direction sent to onPageScrolled.
     */
    private int scrollOffset;
    private RecyclerView recyclerView;
    private PageChangeListener pageChangeListener;

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {

            if (pageChangeListener != null) {
                // One attached child means a single page is in view, so a partly visible neighbour
                // holds back onPageSettled.
                if (getChildCount() == 1) {
                    pageChangeListener.onPageSettled();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Zero counts as forward: a last delta of 35 or 0 reports true and -35 reports false,
            // each with the adapter position of the view that left.
            if (scrollOffset >= 0) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(true, getPosition(view));
                }
            } else {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(false, getPosition(view));
                }
            }

        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }


    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                 int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // A result of 0 also runs the idle branch of onScrollStateChanged, so onPageSelected can fire
                // for position 0 without a state change from the RecyclerView.
                if (position == 0) {
                    ViewPagerLayoutManager.this.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                }
                return position;
            }
        };
    }

    public void scrollToSnapView() {
        // recyclerView is set only in onAttachedToWindow(RecyclerView); until then this returns without
        // moving anything.
        if (recyclerView == null || snapHelper == null) {
            return;
        }
        View snapedView = snapHelper.findSnapView(this);
        if (snapedView == null) {
            return;
        }
        // The array holds the x and y distances to alignment, e.g. {0, 120} for a vertical page
        // 120 px past its snap point, which leads to smoothScrollBy(0, 120); {0, 0} scrolls
        // nothing.
        int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(this, snapedView);
        if (snapDistances != null) {
            if (snapDistances[0] != 0 || snapDistances[1] != 0) {
                recyclerView.smoothScrollBy(snapDistances[0], snapDistances[1]);
            }
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Removing first keeps a repeated attach from registering the listener twice, which would
        // send every page event twice.
        recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Selection is read only once scrolling stops, from the view the snap helper
                // centres on; with no child there is nothing to report.
                View snapedView = snapHelper.findSnapView(this);
                if (snapedView == null) {
                    return;
                }
                int position = getPosition(snapedView);
                if (pageChangeListener != null) {
                    // onPageSelected is sent only when getChildCount() returns 1. isBottom holds when
                    // position equals getItemCount() minus one, e.g. position 9 of 10.
                    if (getChildCount() == 1) {
                        pageChangeListener.onPageSelected(position,position == getItemCount()-1?true:false);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                snapHelper.findSnapView(this);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.findSnapView(this);
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        // Stored before delegating, so the sign is kept even when super consumes less than dx, as
        // at the end of the list.
        scrollOffset = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        scrollOffset = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Passing null turns off every callback, since each call site checks for null.
     */
    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
