package com.ralvadex.lib.player.core;

/**
 * What a live player's controls ask of the player: pause or go on (latest marks a pause or resume
 * that the user chose) and seek.
 */
public interface PlayerListener {

    void pauseVideo(boolean latest);

    void resumeVideo(boolean latest);

    void seekTo(int position);
}
