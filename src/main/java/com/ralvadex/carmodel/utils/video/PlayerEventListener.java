/*
 * Stores the playId and position of an entity-based playback and offers two teardown hooks on the
 * shared manager; refreshAndRelease refreshes the player layout before releasing it.
 */
package com.ralvadex.carmodel.utils.video;

public class PlayerEventListener  {


    private int playId;
    private ListVideoPlayManager.Position position;

    public PlayerEventListener(int playId, ListVideoPlayManager.Position position) {
        this.playId = playId;
        this.position = position;
    }


    public void onRelease() {
        ListVideoPlayManager.getInstance().release();
    }

    public void refreshAndRelease() {
        ListVideoPlayManager.getInstance().refreshOrientation();
        ListVideoPlayManager.getInstance().release();
    }

}
