/*
 * Keeps touch gestures inside a web view that sits in scrolling containers. After each layout it
 * looks for the nearest RecyclerView, ViewPager and AppBarLayout among itself and its ancestors.
 * On every touch event it asks each one found not to intercept, then passes the event to the base
 * class. The three fields are null until the first layout, so touches before then go through with
 * no such request.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralvadex.libcommon.webview.BpWebView;

public class ExtendedWebView extends BpWebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    private ViewGroup viewPagerParent;
    private ViewGroup recyclerParent;
    private ViewGroup appBarParent;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The request is repeated on every event, including the down, because a ViewGroup clears
        // the flag when a new gesture starts.
        if (null != appBarParent){
            appBarParent.requestDisallowInterceptTouchEvent(true);
        }
        if (null != viewPagerParent) {
            viewPagerParent.requestDisallowInterceptTouchEvent(true);
        }
        if (null != recyclerParent) {
            recyclerParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Looked up again on each layout so a view moved elsewhere finds its current containers;
        // one that is not found leaves its field null.
        recyclerParent = findRecyclerView(this);
        viewPagerParent = findViewPager(this);
        appBarParent = findAppBarLayout(this);
    }

    /**
     * Walks up from the view itself and returns the first RecyclerView, or null once the parent is
     * missing or is not a View, as at the view root.
     */
    private ViewGroup findRecyclerView(View view) {
        do {
            if (view instanceof RecyclerView)
                return (ViewGroup) view;
            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return null;
    }

    /**
     * Same walk as findRecyclerView, matching a ViewPager.
     */
    private ViewGroup findViewPager(View view) {
        do {
            if (view instanceof ViewPager)
                return (ViewGroup) view;
            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return null;
    }

    /**
     * Same walk as findRecyclerView, matching an AppBarLayout.
     */
    private ViewGroup findAppBarLayout(View view) {
        do {
            if (view instanceof AppBarLayout)
                return (AppBarLayout) view;
            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return null;
    }
}
