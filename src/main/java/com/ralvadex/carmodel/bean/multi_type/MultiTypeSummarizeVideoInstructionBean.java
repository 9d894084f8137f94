/*
 * Carries a series' instruction videos as one summary row: the series id plus a list of nested
 * VideosBean entries, each with a video id, a short video id, a title and a first picture. As a
 * MultiTypeSummarizeBaseBean subclass it sits in the same list as the summary's other rows.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * The video instructions of a series, shown as one row of the summary.
 */
public class MultiTypeSummarizeVideoInstructionBean extends MultiTypeSummarizeBaseBean {
    private String serialId;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<VideosBean> videos;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * One instruction video.
     */
    public static class VideosBean {
        private String videoId;
        /**
         * Stored beside videoId as a separate value; neither is derived from the other.
         */
        private String shortVideoId;
        private String title;
        private String firstPicture;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getShortVideoId() {
            return shortVideoId;
        }

        public void setShortVideoId(String shortVideoId) {
            this.shortVideoId = shortVideoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFirstPicture() {
            return firstPicture;
        }

        public void setFirstPicture(String firstPicture) {
            this.firstPicture = firstPicture;
        }
    }
}
