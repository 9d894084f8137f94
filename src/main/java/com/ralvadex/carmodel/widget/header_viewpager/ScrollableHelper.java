package com.ralvadex.carmodel.widget.header_viewpager;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Tells whether the current page's scrolling view is at its top, so that the header may come back.
 */
public class ScrollableHelper {

    public interface ScrollableContainer extends HeaderContainer.ScrollableContainer {
    }

    private HeaderContainer.ScrollableContainer container;

    public void setCurrentScrollableContainer(HeaderContainer.ScrollableContainer container) {
        this.container = container;
    }

    /** True without a page, or when its scrolling view can't scroll further up. */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !ViewCompat.canScrollVertically(view, -1);
    }
}
