// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh / load-more container, as headers and listeners see it.
 */
public interface RefreshLayout {
    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void finishRefresh();

    /**
     * How far the header can be pulled, as a multiple of its height.
     */
    void setHeaderMaxDragRate(float rate);

    void finishLoadmore();

    /**
     * Ends loading after delayed ms; noMoreData true stops later load-more pulls.
     */
    void finishLoadmore(int delayed, boolean success, boolean noMoreData);

    /**
     * Ends loading; later load-more pulls load nothing until resetNoMoreData.
     */
    void finishLoadmoreWithNoMoreData();
}
