package com.ralvadex.shortvideo.model;

/**
 * A page of background music, as the music list endpoint answers it; BgmInfo is one piece.
 */
public class BgmList {

    public static class BgmInfo {
    }
}
