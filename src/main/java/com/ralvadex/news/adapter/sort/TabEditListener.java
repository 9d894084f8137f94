package com.ralvadex.news.adapter.sort;

/**
 * Told when the user starts and stops moving the tabs of the sort screen.
 */
public interface TabEditListener {

    void onEditStarted();

    void onEditStopped();
}
