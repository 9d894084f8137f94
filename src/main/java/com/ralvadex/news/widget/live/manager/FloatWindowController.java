/*
 * Contract for a floating live-video window: conditional show, reasoned hide, query, reset and
 * teardown.
 */
package com.ralvadex.news.widget.live.manager;

public interface FloatWindowController {

    void showIfAllowed();

    void hideWithReason(String reason);

    boolean isShowing();

    void onRoomReturn();

    void ensurePlayer();

    void destroy();
}
