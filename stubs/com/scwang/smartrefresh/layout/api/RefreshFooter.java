// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown under the content while it is pulled up to load more.
 */
public interface RefreshFooter {
    View getView();

    /**
     * true once there is nothing more to load; the footer says so.
     */
    boolean setLoadmoreFinished(boolean finished);
}
