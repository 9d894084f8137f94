package com.ralvadex.lib.player.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A video to play: its address, and the qualities it can also be played in.
 */
public class VideoSourceBean implements Serializable {
    public String url;
    public List<VideoQuality> qualityList;
}
