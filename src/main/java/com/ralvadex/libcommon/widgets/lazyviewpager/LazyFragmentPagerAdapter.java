package com.ralvadex.libcommon.widgets.lazyviewpager;

import android.support.v4.view.PagerAdapter;

/**
 * A pager adapter of fragments made only when their page is needed.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * A page that may be made lazily, when it is first needed.
     */
    public interface LazyItem {
    }

    /**
     * A page that loads its data lazily, once it is shown.
     */
    public interface LazyPage {
    }
}
