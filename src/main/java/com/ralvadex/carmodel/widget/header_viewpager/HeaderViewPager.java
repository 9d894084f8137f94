/*
 * Acts as a vertical LinearLayout whose content is taller than the view by maxY, the header's
 * height less topOffset, and moves all of its content with its own scroll offset.
 * onInterceptTouchEvent decides per gesture whether to take a vertical drag, asking
 * ScrollableHelper whether the page's view is at its top. onTouchEvent then turns the drag into
 * scrollBy calls, which scrollTo keeps within 0..maxY. The container passed to
 * setCurrentScrollableContainer has to follow the shown page, since the downward check looks only
 * at it.
 */
package com.ralvadex.carmodel.widget.header_viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header (the first child) above a pager (the rest). Dragging up first scrolls the header away,
 * up to topOffset pixels of it staying; dragging down brings it back once the current page's
 * scrolling view is at its top. Each change of the scroll is reported to the OnScrollListener.
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    /**
     * The distance a finger must move from the down point before the move counts as a drag.
     */
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private int topOffset;
    /**
     * The furthest scroll allowed, recomputed on each measure.
     */
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCurrentScrollableContainer(HeaderContainer.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    public int getMaxY() {
        return maxY;
    }

    public boolean isStickied() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            // A header 600px high with topOffset 120 gives maxY 480, leaving 120px of header
            // visible at full scroll; a topOffset at least the header's height gives 0.
            maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Children are laid out in height plus maxY, so with a viewport of 1000 and maxY 480 the
        // content is 1480 high, while the view itself still reports 1000.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    // Takes the drag only upward while the header isn't fully scrolled away, or
                    // downward while it's partly hidden and the page is at its top; any other drag
                    // stays with the child.
                    if ((up && getScrollY() < maxY) || (!up && getScrollY() > 0 && helper.isTop())) {
                        dragging = true;
                        // Resetting lastY makes the first scroll step start here, so the content
                        // doesn't jump by the slop distance.
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Once true, this stays true until the next ACTION_DOWN or until onTouchEvent ends the
        // gesture.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claiming ACTION_DOWN keeps the rest of the gesture when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive scroll: with lastY 400 and a new y of 370,
                // it scrolls by 30.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy goes through here too: with maxY 480, a request for 500 gives 480 and one for
        // -20 gives 0.
        int clamped = Math.max(0, Math.min(maxY, y));
        super.scrollTo(x, clamped);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is already clamped, so the listener sees values from 0 to maxY.
            onScrollListener.onScroll(t, maxY);
        }
    }
}
