/*
 * A LinearLayoutManager whose scrolling can be switched off at runtime; scrolling starts enabled.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScrollAbleLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    ScrollAbleLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both axes are gated by the flag, so it works for either orientation passed to the
        // constructor.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
