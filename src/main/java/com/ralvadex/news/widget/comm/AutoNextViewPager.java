/*
 * Advances the pager one page every interval milliseconds through a weakly held Handler that
 * re-posts message 1 to itself, and pauses while a finger is down or the view is hidden or
 * detached. Touch is handled in two layers: dispatchTouchEvent decides from the drag direction
 * whether the parent may intercept, and the OnTouchListener stops the timer on press, sorts the
 * release into click or long press, then restarts the timer. The touch listener and the handler
 * share the isTouching and onlyOne flags. The page advance stops at the last page and does not
 * wrap.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.news.untils.CommonUtils;

import java.lang.ref.WeakReference;

/**
 * 自动滚动的ViewPager
 */
public class AutoNextViewPager extends ScrollViewPager {

    /**
     * Set true whenever a tick is scheduled and false on stop; it is only read back through
     * isAutoRunning.
     */
    private boolean autoRunning;
    private Handler handler;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    /**
     * When true, touch release does not restart the timer and the handler does not reschedule
     * itself, but init and visibility changes still queue one tick.
     */
    private boolean onlyOne;
    /**
     * Static, so every instance shares the same 3000 ms delay between ticks.
     */
    private static int interval = 3000;
    private final int initialPage = 1;
    private LongClickListener longClickListener;
    /**
     * While true the handler neither advances nor reschedules, so the tick loop ends until
     * something calls startAutoNext or resumeAutoNext.
     */
    private boolean isTouching;
    private ClickListener clickListener;
    private final String tag = AutoNextViewPager.class.getSimpleName();

    public interface ClickListener {
        void onClick();
    }

    public interface LongClickListener {
        void onLongClick();
    }

    public void setOnAsLongClickListener(LongClickListener l) {
        this.longClickListener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public AutoNextViewPager(Context context) {
        super(context);
        init();
    }

    public AutoNextViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnAsClickListener(ClickListener l) {
        this.clickListener = l;
    }

    /**
     * The timer starts here, before any adapter is set; the handler copes with a null adapter by
     * only rescheduling. setWillNotDraw(false) makes this ViewGroup get onDraw calls.
     */
    private void init() {
        handler = new PagerHandler(this);
        setOnTouchListener(new PagerTouchListener());
        startAutoNext();
        setWillNotDraw(false);
    }

    public void setIsOnlyOne(boolean isOnlyOne) {
        this.onlyOne = isOnlyOne;
    }

    /**
     * stopAutoNext runs first and removes any pending what == 1 message, so repeated calls
     * (visibility change, then touch release) never stack two ticks.
     */
    public void startAutoNext() {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 1;
            stopAutoNext();
            autoRunning = true;
            handler.sendMessageDelayed(msg, interval);
        }
    }

    /**
     * Unlike startAutoNext it schedules without first removing a pending tick, and it also clears
     * isTouching so the next tick is allowed to advance.
     */
    public void resumeAutoNext(boolean beforeAutoRunning) {
            if (handler != null) {
                autoRunning = true;
                Message msg = new Message();
                msg.what = 1;
                isTouching = false;
                handler.sendMessageDelayed(msg, interval);
            }
    }

    public void stopAutoNext() {
        if (handler != null) {
            autoRunning = false;
            handler.removeMessages(1);
        }
    }

    public boolean isAutoRunning() {
        return autoRunning;
    }

    /**
     * Compares travel from the press point: a mostly vertical drag (dx 10, dy 40) lets the parent
     * intercept and scroll, while a horizontal or equal drag (dx 40, dy 10) keeps the swipe in the
     * pager. The touch listener sees the event afterwards, inside super.dispatchTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Guards the parent calls, for example a null parent when the view is not
                // attached.
                try {
                    moveX = ev.getX();
                    moveY = ev.getY();
                    if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoNext();
    }

    /**
     * Fires for visibility changes of ancestors too, since changedView may be any view above this
     * one.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startAutoNext();
        } else {
            stopAutoNext();
        }
    }

    private class PagerTouchListener implements View.OnTouchListener {

        private float pressX;
        private long pressTime;

        /**
         * A release within 500 ms and with less than 100 px horizontal travel counts as a click;
         * for example 300 ms and 40 px runs performClick and clickListener. A long press needs
         * more than 500 ms, exactly the same X and a non-null clickListener. A release at exactly
         * 500 ms is neither.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:  //按下
                    pressX = event.getX();
                    pressTime = System.currentTimeMillis();
                    isTouching = true;
                    stopAutoNext();   //如果手动按下时，暂停自动滚动
                    break;

                case MotionEvent.ACTION_UP:      //抬起
                    long pressUpTime = System.currentTimeMillis() - pressTime;     //按下到抬起的时间
                    float upX = event.getX();
                    float differX = Math.abs(pressX - upX);       //按下抬起X的距离差值
                    if (pressUpTime < 500 && differX < 100) {      //按下抬起小于500毫秒认为是点击事件
                        v.performClick();
                    }
                    if (pressUpTime < 500 && clickListener != null && differX < 100) {
                        LogUtils.log(tag, "click");
                        clickListener.onClick();
                    }
                    if (pressUpTime > 500 && upX == pressX && clickListener != null) {
                        LogUtils.log(tag, "long click");
                        if (longClickListener != null) {
                            longClickListener.onLongClick();
                        }
                    }
                    isTouching = false;
                    if (!onlyOne) {
                        startAutoNext();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isTouching = false;
                    if (!onlyOne) {
                        startAutoNext();
                    }
                    break;
            }
            // Returning false lets the ViewPager's own onTouchEvent still handle the swipe.
            return false;   //不消费事件，继续交给控件自身处理
        }
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a discarded
     * pager alive.
     */
    static class PagerHandler extends Handler {

        WeakReference<AutoNextViewPager> pagerRef;

        public PagerHandler(AutoNextViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoNextViewPager pager = pagerRef.get();
            if (pager == null) return;
            Rect r = new Rect();
            // getGlobalVisibleRect returns false when the view is entirely clipped, so a pager
            // scrolled off screen keeps polling without advancing.
            boolean isVisible = pager.getGlobalVisibleRect(r);
            if (!pager.isTouching) {   //没有轮播单 && 当前不是点击状态 && VP处于可见状态 && 屏幕处于亮屏状态
                if (!pager.onlyOne) {
                    if (isVisible && CommonUtils.isScreenOn(pager.getContext())) {
                        if (pager.getAdapter() != null) {
                            int next;
                            // With 5 pages and current item 4, next is 5, which is not below 5, so
                            // the pager stays on the last page.
                            if ((next = pager.getCurrentItem() + 1) < pager.getAdapter().getCount()) {
                                pager.setCurrentItem(next);
                            }
                        }
                    }
                    // Reschedules whether or not the page moved, so polling continues while the
                    // pager is off screen or the screen is off.
                    pager.startAutoNext();
                }
            }
        }
    }

}
