/*
 * A LinearLayoutManager whose scrolling can be switched off at run time. While it is disabled it
 * reports no scroll axis, so the RecyclerView ignores scroll gestures.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

//------------------------------------------------------------------------------------------------
//                                可禁止滚动的 LayoutManager
//------------------------------------------------------------------------------------------------
public class ScrollLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public ScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling stays limited to the orientation chosen in the constructor; the flag can only
        // take it away.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
