package com.ralvadex.lib.player.core;

/**
 * What a live player tells its page: ready, finished (latest: the user ended it) or failed.
 */
public interface VideoEventListener {

    void onPrepared();

    void onCompletion(boolean latest);

    void onError();
}
