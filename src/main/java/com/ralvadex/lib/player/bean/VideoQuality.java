package com.ralvadex.lib.player.bean;

import java.io.Serializable;

/**
 * One quality of a video: its name (SD, HD, FHD ...), the title shown for it, its address and
 * bitrate, and its index in the player's bitrate list (-1 when it is played by address).
 */
public class VideoQuality implements Serializable {
    public String name;
    public String title;
    public String url;
    public int bitrate;
    public int index;
}
