package com.ralvadex.carmodel.widget.header_viewpager;

import android.view.View;

/**
 * What a HeaderViewPager's page hands it: the view that scrolls inside the page.
 */
public final class HeaderContainer {

    private HeaderContainer() {
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
