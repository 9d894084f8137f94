// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What the layout lets its header ask of it.
 */
public interface RefreshKernel {
    /**
     * Paints the header's area in this colour; 0 leaves it transparent.
     */
    RefreshKernel requestDrawBackgoundForHeader(int backgroundColor);

    /**
     * How long, in ms, the second floor takes to open or close.
     */
    RefreshKernel requestFloorDuration(int duration);

    /**
     * Whether touches reach the content while it refreshes.
     */
    RefreshKernel requestHeaderNeedTouchEventWhenRefreshing(boolean need);

    RefreshKernel setState(com.scwang.smartrefresh.layout.constant.RefreshState state);

    /**
     * Opens the second floor over the whole layout when open is true, else goes back to rest.
     */
    RefreshKernel startTwoLevel(boolean open);

    /**
     * Closes the second floor.
     */
    RefreshKernel finishTwoLevel();

    RefreshLayout getRefreshLayout();
}
