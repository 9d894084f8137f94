/*
 * Contract for page lifecycle events: lazy loading, a change or removal at a position, and reset.
 */
package com.ralvadex.carmodel.widget.introduce;

public interface IntroducePageListener {
    void onLazyLoad();

    void onPageChanged(int position);

    void onPageRemoved(int position);

    void onReset();
}
