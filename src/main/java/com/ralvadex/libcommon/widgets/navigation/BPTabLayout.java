/*
 * Wraps a BPNavigationView that fills the width and puts a BpTabIndicator inside it, vertically
 * centered. Titles, the listener and selection go straight to the indicator, and the bar is
 * exposed for menu items and styling.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A navigation bar whose title is a row of tabs (BpTabIndicator); its menu items sit on the
 * right of the bar.
 */
public class BPTabLayout extends FrameLayout {
    private final BPNavigationView navigationView;
    private final BpTabIndicator tabIndicator;

    public BPTabLayout(Context context) {
        this(context, null);
    }

    public BPTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both children are built here in the constructor, so the getters never return null.
        navigationView = new BPNavigationView(context);
        tabIndicator = new BpTabIndicator(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only vertical centering is set, so the tabs start at the bar's left edge.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        navigationView.addView(tabIndicator, params);
        addView(navigationView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public BPNavigationView getNavigationView() {
        return navigationView;
    }

    public BpTabIndicator getTabIndicator() {
        return tabIndicator;
    }

    public BPTabLayout setTitles(String... titles) {
        // Returns this so titles and the listener can be set in one chain.
        tabIndicator.setTitles(titles);
        return this;
    }

    public BPTabLayout setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabIndicator.setOnTabSelectedListener(listener);
        return this;
    }

    /**
     * Selects the tab; the listener hears of it.
     */
    public void setCurrentTab(int index) {
        tabIndicator.setSelection(index);
    }
}
