package com.ralvadex.news.comm.view.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager paired with a PagerSnapHelper; reports scrolls, selected pages and settling
 * to a PageChangeListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private static final String TAG = "ViewPagerLayoutManager";
    private PagerSnapHelper snapHelper;
    /**
     * Last delta passed to either scroll override below. Only its sign is used, to pick the
     * direction flag sent from attachStateListener.
     */
    private int scrollOffset;
    private RecyclerView recyclerView;
    private PageChangeListener pageChangeListener;

    private RecyclerView.O0000Oo0 attachStateListener = new RecyclerView.O0000Oo0() {
        @Override
        public void O000000o(View view) {

            if (pageChangeListener != null) {
                if (O000O0o0() == 1) {
                    pageChangeListener.onPageSettled();
                }
            }
        }

        @Override
        public void O00000Oo(View view) {
            // Zero counts as the true direction, so a callback before any scroll has happened
            // reports true.
            if (scrollOffset >= 0) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(true, O00000o(view));
                }
            } else {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(false, O00000o(view));
                }
            }

        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        // Every constructor creates snapHelper, so the overrides below use it without a null
        // check.
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }


    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper() {
            @Override
            public int O000000o(RecyclerView.LayoutManager layoutManager, int velocityX,
                                 int velocityY) {
                int position = super.O000000o(layoutManager, velocityX, velocityY);
                // A result of 0 also runs the idle branch of O0000Ooo, so onPageSelected can fire
                // for position 0 without a state change from the RecyclerView.
                if (position == 0) {
                    ViewPagerLayoutManager.this.O0000Ooo(RecyclerView.SCROLL_STATE_IDLE);
                }
                return position;
            }
        };
    }

    public void scrollToSnapView() {
        // recyclerView is set only in O00000o(RecyclerView); until then this returns without
        // moving anything.
        if (recyclerView == null || snapHelper == null) {
            return;
        }
        View snapedView = snapHelper.O000000o(this);
        if (snapedView == null) {
            return;
        }
        int[] snapDistances = snapHelper.O000000o(this, snapedView);
        if (snapDistances != null) {
            // Moves only when the snapped view is off its snap point on at least one axis.
            if (snapDistances[0] != 0 || snapDistances[1] != 0) {
                recyclerView.a_(snapDistances[0], snapDistances[1]);
            }
        }
    }

    @Override
    public void O00000o(RecyclerView view) {
        super.O00000o(view);
        // Attaches snapHelper and stores the view; scrollToSnapView returns early until this has
        // run.
        snapHelper.O000000o(view);
        recyclerView = view;
        recyclerView.O000000o(attachStateListener);
    }

    @Override
    public void O00000o0(RecyclerView.O00oOooO recycler, RecyclerView.State state) {
        super.O00000o0(recycler, state);

    }

    @Override
    public void O0000Ooo(int state) {
        super.O0000Ooo(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View snapedView = snapHelper.O000000o(this);
                if (snapedView == null) {
                    return;
                }
                int position = O00000o(snapedView);
                if (pageChangeListener != null) {
                    // onPageSelected is sent only when O000O0o0() returns 1. isBottom holds when
                    // position equals O000OOo0() minus one, e.g. position 9 of 10.
                    if (O000O0o0() == 1) {
                        pageChangeListener.onPageSelected(position,position == O000OOo0()-1?true:false);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                snapHelper.O000000o(this);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.O000000o(this);
                break;
        }
    }

    @Override
    public int O00000Oo(int dx, RecyclerView.O00oOooO recycler,
                                    RecyclerView.State state) {
        // Stored before delegating. The requested delta is kept, not the amount the super call
        // consumes.
        scrollOffset = dx;
        return super.O00000Oo(dx, recycler, state);
    }

    @Override
    public int O000000o(int dy, RecyclerView.O00oOooO recycler,
                                  RecyclerView.State state) {
        scrollOffset = dy;
        return super.O000000o(dy, recycler, state);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
