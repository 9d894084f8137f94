/*
 * Wraps a VideoLength that holds int min and max bounds.
 */
package com.ralvadex.shortvideo.model;

public class ShortVideoConfig {

    public VideoLength length;

    public static class VideoLength {

        public int min;
        public int max;
    }
}
