/*
 * Topic id, name, total count and a list of VideoData that starts empty instead of null.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;

import java.util.ArrayList;
import java.util.List;

public class TopicVideo {
    public int topicId;
    public String topicName;
    public int totalNumber;
    public List<VideoData> list = new ArrayList<>();

}
