/*
 * Receives playback events for one list video and, on completion, either notifies a
 * CompletionCallback or releases the shared ListVideoPlayManager and publishes a completion event.
 * The constructor fixes which path runs: the position constructor leaves useCallback false, while
 * the callback constructor sets it from its argument.
 */
package com.ralvadex.carmodel.utils.video;

import presenter2.CarPublishObservable;

import com.ralvadex.lib.player.core.VideoPlayListener;

/**
 * 车型相关视频播放listener
 *
 */
public class ListVideoPlayListener implements VideoPlayListener {

    private int playId;
    private ListVideoPlayManager.Position position;
    private boolean useCallback;
    private CompletionCallback callback;

    public ListVideoPlayListener(int playId, ListVideoPlayManager.Position position) {
        this.playId = playId;
        this.position = position;
    }

    public ListVideoPlayListener(int playId, boolean useCallback, CompletionCallback completionCallback) {
        this.playId = playId;
        this.useCallback = useCallback;
        this.callback = completionCallback;
    }

    @Override
    public void onPlayError() {
        // An error releases whatever the manager is playing now, whichever playId this listener
        // was made for.
        ListVideoPlayManager.getInstance().release();
    }


    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void onPlayComplete(boolean isStatistics) {
        // In callback mode a null callback makes completion do nothing: the player is not released
        // and no event is published.
        if (useCallback) {
            if (callback != null) callback.onComplete();
        } else {
            ListVideoPlayManager.getInstance().release();
            // Release runs before the publish, so observers of this event find the manager already
            // reset to playId -100.
            CarPublishObservable.getInstance().publish("KOBEI_VIDEO_COMPLETION");

        }
    }

    public static interface CompletionCallback {
        void onComplete();
    }
}
