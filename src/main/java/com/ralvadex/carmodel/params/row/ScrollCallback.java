/*
 * Callback pair for scroll changes, each receiving two int coordinates.
 */
package com.ralvadex.carmodel.params.row;

public interface ScrollCallback {
    void onScrollChanged(int x, int y);

    void onScrollSettled(int x, int y);
}
