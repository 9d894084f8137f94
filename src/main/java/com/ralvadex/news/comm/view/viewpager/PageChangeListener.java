/*
 * Callback set for page scroll direction, page selection and settling.
 */
package com.ralvadex.news.comm.view.viewpager;

public interface PageChangeListener {
    void onPageScrolled(boolean direction, int position);
    void onPageSelected(int position, boolean isBottom);

    void onPageSettled();
}
