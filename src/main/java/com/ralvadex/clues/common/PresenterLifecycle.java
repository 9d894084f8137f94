/*
 * Lifecycle callbacks a screen forwards to its presenter; BasePresenter implements all four.
 */
package com.ralvadex.clues.common;

public interface PresenterLifecycle {
    void onStart();

    void onResume();

    void onDestroy();

    void onPause();
}
