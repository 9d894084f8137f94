package com.ralvadex.lib.player.bean;

import java.io.Serializable;

/**
 * One stream of a video as the server lists it.
 */
public class BitrateInfo implements Serializable {
    public String name;
    public String title;
    public String url;
    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }
}
