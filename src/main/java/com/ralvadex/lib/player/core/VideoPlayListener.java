package com.ralvadex.lib.player.core;

/**
 * What a list's player tells the page about one video: started, paused, resumed, finished
 * (isStatistics: the play is to be counted) or failed.
 */
public interface VideoPlayListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayResume();

    void onPlayComplete(boolean isStatistics);

    void onPlayError();
}
