/*
 * Pairs a title with a list of VideoInfo entries.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

public class VideoData {

    public String title;
    public List<VideoInfo> videos;
}
