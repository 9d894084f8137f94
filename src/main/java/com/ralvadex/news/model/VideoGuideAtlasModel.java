/*
 * Holds two separate lists of VideoGuide groups, one of standard videos and one of instruction
 * videos.
 */
package com.ralvadex.news.model;

import java.util.List;

public class VideoGuideAtlasModel {

    public List<VideoGuide> standardVideos;

    public List<VideoGuide> instructionVideos;


}
