package com.ralvadex.lib.player.bean;

import java.util.List;

/**
 * What a list's player plays: the video's address and the qualities it can be switched to.
 */
public class PlayerEntity {
    public String urls;
    public List<VideoQuality> qualitys;
}
