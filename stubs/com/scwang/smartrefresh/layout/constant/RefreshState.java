// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, RefreshReleased, Refreshing,
    PullUpToLoad, ReleaseToLoad, Loading, ReleaseToTwoLevel,
    /** Released past the second floor's rate; the header decides whether it opens. */
    TwoLevelReleased,
    /** The second floor is open over the whole layout. */
    TwoLevel,
    /** The second floor is closing. */
    TwoLevelFinish
}
