// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A small pull-to-refresh / load-more container. Its content is the first child that is not the
 * header. When the content can't scroll further, pulling down past the header's height and
 * releasing refreshes; pulling up past the same height and releasing loads more. The header sits
 * above the content and moves with it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5F;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int headerHeight;
    private final int touchSlop;
    private int spinner;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;
    private ValueAnimator animator;
    private float maxDragRate = 2.5F;
    /** How long the second floor takes to open or close, in ms. */
    private int floorDuration = 1000;
    /** Whether touches are kept from the content while it refreshes. */
    private boolean blockTouchWhenRefreshing;
    /** Whether touches are kept from the content while it loads more. */
    private boolean blockTouchWhenLoading;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgoundForHeader(int backgroundColor) {
            if (header != null) {
                // Here the header view itself takes the colour; the library leaves the header view
                // alone and paints that colour on the layout's own area behind the header when it
                // draws.
                header.getView().setBackgroundColor(backgroundColor);
            }
            return this;
        }

        @Override
        public RefreshKernel requestFloorDuration(int duration) {
            floorDuration = duration;
            return this;
        }

        @Override
        public RefreshKernel requestHeaderNeedTouchEventWhenRefreshing(boolean need) {
            blockTouchWhenRefreshing = !need;
            return this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            SmartRefreshLayout.this.setState(state);
            return this;
        }

        @Override
        public RefreshKernel startTwoLevel(boolean open) {
            if (open) {
                animateSpinner(getMeasuredHeight(), floorDuration, new Runnable() {
                    @Override
                    public void run() {
                        SmartRefreshLayout.this.setState(RefreshState.TwoLevel);
                    }
                });
            } else {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        SmartRefreshLayout.this.setState(RefreshState.None);
                    }
                });
            }
            return this;
        }

        @Override
        public RefreshKernel finishTwoLevel() {
            SmartRefreshLayout.this.setState(RefreshState.TwoLevelFinish);
            animateSpinner(0, floorDuration, new Runnable() {
                @Override
                public void run() {
                    SmartRefreshLayout.this.setState(RefreshState.None);
                }
            });
            return this;
        }

        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Only a header is picked from inflated children here; a RefreshFooter child does not
            // become the footer and may be taken as content, while the library sets such a child
            // up as the footer.
            if (header == null && getChildAt(i) instanceof RefreshHeader) {
                header = (RefreshHeader) getChildAt(i);
                // extendHeight is always 0 here; the library passes the extra room a pull may go
                // past headerHeight, worked out from the max drag rate.
                header.onInitialized(kernel, headerHeight, 0);
            }
        }
        // A header that stays behind the content is drawn first.
        if (header != null && isBehind() && indexOfChild(header.getView()) != 0) {
            View view = header.getView();
            removeView(view);
            addView(view, 0);
        }
    }

    /**
     * Whether the header stays put behind the content, which moves to show it.
     */
    private boolean isBehind() {
        SpinnerStyle style = header.getSpinnerStyle();
        return style == SpinnerStyle.FixedBehind || style == SpinnerStyle.MatchLayout;
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        newHeader.onInitialized(kernel, headerHeight, 0);
    }

    /**
     * The footer sits under the content and comes up with it while the content is pulled up.
     */
    public void setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newFooter.setLoadmoreFinished(noMoreData);
    }

    public void setHeaderHeightPx(int height) {
        headerHeight = height;
        requestLayout();
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        blockTouchWhenRefreshing = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        blockTouchWhenLoading = disable;
    }

    private void setNoMoreData(boolean finished) {
        noMoreData = finished;
        if (footer != null) footer.setLoadmoreFinished(finished);
    }

    /**
     * Children get margin layout params, which headers such as TwoLevelHeader shift by.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public RefreshState getState() {
        return state;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = content.getMeasuredWidth();
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) height = content.getMeasuredHeight();
        }
        if (header != null) {
            boolean match = header.getSpinnerStyle() == SpinnerStyle.MatchLayout;
            header.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(match ? height : headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            measureChild(footer.getView(), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        if (footer != null) {
            View view = footer.getView();
            view.layout(0, b - t, view.getMeasuredWidth(), b - t + view.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            if (isBehind()) {
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                view.layout(0, -headerHeight, view.getMeasuredWidth(), 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if ((blockTouchWhenRefreshing && state == RefreshState.Refreshing) || (blockTouchWhenLoading && state == RefreshState.Loading)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragDirection = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0 && state == RefreshState.None) {
            float dy = event.getY() - downY;
            View content = content();
            if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                dragDirection = 1;
            } else if (dy < -touchSlop && enableLoadmore && !noMoreData && (content == null || !content.canScrollVertically(1))) {
                dragDirection = -1;
            }
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    return onInterceptTouchEvent(event);
                }
                // The pull moves at a fixed half of the finger's travel, with the cap of
                // maxDragRate header heights applied only to a downward pull; the library damps
                // the pull more the farther it goes.
                float offset = Math.min((event.getY() - downY) * DRAG_RATE, headerHeight * maxDragRate);
                moveSpinner(dragDirection > 0 ? (int) Math.max(0, offset) : (int) Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    onReleased();
                    return true;
                }
                break;
        }
        return false;
    }

    private OnMultiPurposeListener multiPurposeListener;
    private float headerTriggerRate = 1f;

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    /**
     * How far, in header heights, a pull must go for its release to refresh.
     */
    public void setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
    }

    public ViewGroup getLayout() {
        return this;
    }

    private void moveSpinner(int value) {
        spinner = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        if (footer != null) footer.getView().setTranslationY(Math.min(0, value));
        if (header != null) {
            if (!isBehind()) {
                header.getView().setTranslationY(Math.max(0, value));
            }
            float percent = Math.max(0, value) / (float) headerHeight;
            if (dragDirection != 0) {
                header.onPullingDown(percent, Math.max(0, value), headerHeight, 0);
                if (multiPurposeListener != null) {
                    multiPurposeListener.onHeaderPulling(header, percent, Math.max(0, value), headerHeight, 0);
                }
            } else {
                header.onReleasing(percent, Math.max(0, value), headerHeight, 0);
                if (multiPurposeListener != null) {
                    multiPurposeListener.onHeaderReleasing(header, percent, Math.max(0, value), headerHeight, 0);
                }
            }
        }
        // A header that has turned the pull into a second-floor pull keeps that state.
        if (dragDirection > 0 && state != RefreshState.ReleaseToTwoLevel) {
            setState(value >= headerHeight * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (dragDirection < 0) {
            // A pull up is measured against the header's height here; the library measures it
            // against the footer's own height.
            setState(-value >= headerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onReleased() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            if (header != null) header.onRefreshReleased(this, headerHeight, 0);
            animateSpinner(headerHeight, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.Refreshing);
                    if (header != null) header.onStartAnimator(SmartRefreshLayout.this, headerHeight, 0);
                    if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            });
        } else if (state == RefreshState.ReleaseToTwoLevel) {
            // The header answers with startTwoLevel.
            setState(RefreshState.TwoLevelReleased);
        } else if (state == RefreshState.ReleaseToLoad) {
            // The content goes back to rest before Loading starts; the library keeps it pulled up
            // so the footer shows while loading, and closes it in finishLoadmore.
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.Loading);
                    if (loadmoreListener != null) loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            });
        } else {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        animateSpinner(to, 250, end);
    }

    private void animateSpinner(int to, int duration, final Runnable end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) end.run();
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        // Only the header hears of a state change here; the library also tells the footer and the
        // multi-purpose listener.
        if (header != null) header.onStateChanged(this, old, newState);
    }

    @Override
    public void setHeaderMaxDragRate(float rate) {
        maxDragRate = rate;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * true: there is no more to load, so pulling up loads nothing until it is set false again.
     */
    public void setLoadmoreFinished(boolean finished) {
        setNoMoreData(finished);
    }

    /**
     * This container has no over-scroll effect and loads more only by a pull, so these
     * switches change nothing.
     */
    public void setEnableOverScrollBounce(boolean enable) {
    }

    public void setEnableOverScrollDrag(boolean enable) {
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
    }

    public void setEnableAutoLoadmore(boolean enable) {
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) return;
        int delay = header != null ? header.onFinish(this, true) : 0;
        runAfter(delay, new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        });
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(0, true, false);
    }

    @Override
    public void finishLoadmore(int delayed, boolean success, final boolean noMoreData) {
        // success is ignored and the footer is never told to finish, so no footer delay is added;
        // in the library the footer's finish call gets success and returns the wait before
        // closing.
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                setNoMoreData(noMoreData);
                if (state == RefreshState.Loading) setState(RefreshState.None);
            }
        });
    }

    public void finishRefresh(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        });
    }

    public void finishLoadmore(boolean success) {
        finishLoadmore(0, success, false);
    }

    public void finishLoadmore(int delayed) {
        finishLoadmore(delayed, true, false);
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore(0, true, true);
    }

    /**
     * Pulling up loads more again after finishLoadmoreWithNoMoreData.
     */
    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    /**
     * autoRefresh after delayed ms; this container's pull has one speed and one depth.
     */
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        // duration and dragRate are ignored, and with a positive delay this returns true before
        // state or enableRefresh is checked; the library checks both first and returns false when
        // a refresh can't start.
        if (delayed > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            }, delayed);
            return true;
        }
        return autoRefresh();
    }

    /**
     * Starts a refresh as if the user had pulled: the header shows and the refresh listener runs.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        setState(RefreshState.RefreshReleased);
        animateSpinner(headerHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Refreshing);
                if (header != null) header.onStartAnimator(SmartRefreshLayout.this, headerHeight, 0);
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    /**
     * The content always moves with the header here, so this switch changes nothing.
     */
    public void setEnableHeaderTranslationContent(boolean enable) {
    }

    private void runAfter(int delayed, Runnable task) {
        if (delayed > 0) {
            postDelayed(task, delayed);
        } else {
            task.run();
        }
    }
}
