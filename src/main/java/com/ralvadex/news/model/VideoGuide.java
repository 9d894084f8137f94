/*
 * Data holder for a titled list of guide videos tied to a collection and serial id, with an int
 * type and the constants 0, 1 and 3 declared beside it.
 */
package com.ralvadex.news.model;

import java.util.List;

public class VideoGuide {

    public static final int VIDEO_GUIDE_TYPE = 1;
    public static final int EMPTY_TYPE = 0;
    public static final int VIDEO_GUIDE_NO_COMMENTARY_TYPE = 3;

    public String title;

    public String collectionId;

    public String serialId;

    public List<VideoGuideBean> videos;

    public int type;

    /**
     * One video entry; videoId is a long, while duration is kept as a string.
     */
    public static class VideoGuideBean {
        public String title;
        public long videoId;
        public String duration;
        public String picture;
        public String firstPicture;
        public String shortVideoId;
    }
}
