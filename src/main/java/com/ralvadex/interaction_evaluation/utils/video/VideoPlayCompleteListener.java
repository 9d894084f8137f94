/*
 * Remembers the list item it was made for and, when playback finishes or the player is released,
 * tears down the shared ListVideoPlayManager player; release leaves full screen before stopping.
 */
package com.ralvadex.interaction_evaluation.utils.video;

public class VideoPlayCompleteListener {

    private int playIndex;

    private ListVideoPlayManager.Position playPosition;

    public VideoPlayCompleteListener(int playIndex, ListVideoPlayManager.Position position) {
        this.playIndex = playIndex;
        this.playPosition = position;
    }

    public void onPlayFinished() {
        ListVideoPlayManager.getInstance().stop();
    }

    public void onPlayReleased() {
        ListVideoPlayManager.getInstance().exitFullScreen();
        ListVideoPlayManager.getInstance().stop();
    }

}
