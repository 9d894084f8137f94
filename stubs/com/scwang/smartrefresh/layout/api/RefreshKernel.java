// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What the layout lets its header ask of it.
 */
public interface RefreshKernel {
    /**
     * Paints the header's area in this colour; 0 leaves it transparent.
     */
    void requestDrawBackgoundForHeader(int backgroundColor);
}
