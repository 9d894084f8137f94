/*
 * Callbacks from SizeDispatcher: live size changes, and the stored size on registration.
 */
package com.ralvadex.carmodel.widget.param.cellview;

public interface SizeListener {
    void onSizeChanged(int height, int width);

    void applySize(int height, int width);
}
