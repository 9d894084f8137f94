/*
 * Callback that FragmentExposureTracker invokes once for each visible adapter position whenever it
 * checks a tracked list.
 */
package com.ralvadex.search.utils;

public interface OnItemExposeListener {

    void onExpose(int index);
}
