package com.ralvadex.news.widget.live;

import com.ralvadex.lib.player.core.PlayerListener;

/**
 * Player listener with extra callbacks for play-state changes, completion and a chat message that
 * the controls send.
 */
public interface LivePlayerCallback extends PlayerListener {

    void onPlayingChanged(boolean isPlaying);

    void onComplete();

    void sendMessage(String message);
}
