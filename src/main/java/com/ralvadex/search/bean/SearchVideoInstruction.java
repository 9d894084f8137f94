/*
 * Holds a video section for a series, with its videos, a hasMore flag and a list of short video
 * ids.
 */
package com.ralvadex.search.bean;

import java.util.List;

public class SearchVideoInstruction extends BaseBeanSearch {
    public String title;
    public int id;
    public int serialId;
    public int type;
    public boolean hasMore;
    public List<Video> videoList;
    public List<Long> shortVideoIdList;//小视频id


    /**
     * Video is a non-static inner class, so each instance is tied to an enclosing
     * SearchVideoInstruction.
     */
    public class Video{
        public long videoId;
        public String title;
        public String img;
        public int type;
        public long shortVideoId;
    }
}
