/*
 * A WebView that takes part in nested scrolling as a child and works together with an enclosing
 * ViewPager. After each layout it looks up the nearest ViewPager ancestor. On touch, onTouchEvent
 * takes the gesture away from that pager on down, lets the pager take it back once onOverScrolled
 * reports a horizontal clamp, and releases it on up or cancel. On Lollipop and later, each
 * vertical move is first offered to a nested scrolling parent, and the part this view cannot use
 * is offered again afterwards; the event is shifted by however far the parent moved this view. The
 * NestedScrollingChild methods all delegate to one NestedScrollingChildHelper.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralvadex.libcommon.webview.BpWebView;

public class HomeWebView extends BpWebView {

    /**
     * Filled by the helper with how far this view moved on screen during the last dispatch; index
     * 1 holds the vertical shift.
     */
    private final int[] offsetInWindow = new int[2];
    /**
     * Filled by dispatchNestedPreScroll with the distance the parent took; index 1 holds the
     * vertical part.
     */
    private final int[] consumed = new int[2];
    /**
     * Y of the previous event, corrected for view shifts, used to compute the delta of each move.
     */
    private int lastY;
    private ViewGroup viewPager;
    /**
     * Set from onOverScrolled; true once the page has reached its left or right edge, which lets
     * the ViewPager take the gesture.
     */
    private boolean clampedX;
    private NestedScrollingChildHelper childHelper;
    /**
     * Total shift applied to this gesture's events since the last down; reset to 0 on each
     * ACTION_DOWN.
     */
    private int nestedOffsetY;

    public HomeWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public HomeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNestedScrolling();
    }

    private void initNestedScrolling() {
        // Must exist before setNestedScrollingEnabled below, because that override delegates to
        // this helper.
        childHelper = new NestedScrollingChildHelper(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
        // 默认缓存模式
        getSettings().setCacheMode(-1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Looked up again on every layout so the reference follows any reparenting. It stays null
        // until the first layout, so touches before then skip the pager calls.
        viewPager = findViewPager(this);
    }

    /**
     * Walks up from the given view, itself included, through View parents. Returns the first
     * ViewPager, or null once a parent is not a View, such as the window root.
     */
    private ViewGroup findViewPager(View view) {
        while (true) {
            if (view instanceof ViewPager) {
                return (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                return null;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A copy taken before the offset below, so a move can be shifted on its own terms; each
        // branch recycles it before returning.
        final MotionEvent vtev = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Read before the offset so the deltas use the raw touch position.
        int eventY = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (viewPager != null) {
                    viewPager.requestDisallowInterceptTouchEvent(false);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    stopNestedScroll();
                }
                vtev.recycle();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_DOWN:
                if (viewPager != null) {
                    clampedX = false;
                    // Stops the pager from intercepting so the page gets the gesture. clampedX is
                    // reset so each new gesture starts unclamped.
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
                lastY = eventY;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startNestedScroll(SCROLL_AXIS_VERTICAL);
                }
                vtev.recycle();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // Once the page reports a horizontal clamp, interception is allowed again so a
                // sideways drag can turn the pager.
                if (viewPager != null)
                    viewPager.requestDisallowInterceptTouchEvent(!clampedX);
                // Positive when the finger moves up; for example lastY 500 and eventY 480 give dy
                // 20.
                int dy = lastY - eventY;
                // The parent sees the delta first. If it takes 8 of the 20, dy becomes 12, and the
                // copy is shifted by however far the parent moved the view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    dy -= consumed[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
                // Stores the position minus the shift so the next delta does not count the view's
                // own movement.
                lastY = eventY - offsetInWindow[1];

                int oldY = getScrollY();
                // Only the top bound of 0 is applied here. For example scrollY 10 and dy -30 give
                // newScrollY 0, dyConsumed -10, and dyUnconsumed -20, which goes to the parent.
                int newScrollY = Math.max(0, oldY + dy);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = dy - dyConsumed;
                // Offers the remainder to the parent after the view has taken its own share; if
                // the parent moves the view, the event is shifted again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastY -= offsetInWindow[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
                // The WebView scrolls itself from the shifted copy rather than from the original
                // event.
                boolean result = super.onTouchEvent(vtev);
                vtev.recycle();
                return result;
        }
        // 其他事件不交给 WebView 处理
        vtev.recycle();
        // Actions not listed above, such as ACTION_POINTER_UP, end here and are reported as not
        // handled.
        return false;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Stored for the next ACTION_MOVE, which uses it to decide whether the pager may
        // intercept.
        this.clampedX = clampedX;
    }

    /**
     * This method and the overrides below only forward to childHelper. The helper remembers the
     * parent found by startNestedScroll and routes each dispatch to it; dispatches return false
     * when there is no such parent.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
