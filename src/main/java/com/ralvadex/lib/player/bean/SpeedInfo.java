package com.ralvadex.lib.player.bean;

/**
 * One playback speed: its factor, its text ("1.25X") and the title that the speed button shows.
 */
public class SpeedInfo {
    public float speed;
    public String text;
    public String title;
}
