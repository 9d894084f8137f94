/*
 * The contract the page adapter relies on. bind receives the position, model and share listener,
 * while start, stop, activation and release form the page's lifecycle.
 */
package com.ralvadex.news.widget.live.item;

import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.live.LiveShareListener;

public interface LiveRoomItem {
    void bind(int index, LiveModel liveModel, LiveShareListener listener);

    void onStart();

    void onStop();

    void setActive(boolean active);

    void onRelease();
}
