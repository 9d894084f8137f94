/*
 * Holds one live item and an optional nested video. Every string getter and setter maps null to an
 * empty string, so none of them returns null. type is an int that defaults to 0 and has a getter
 * only. getVideo returns the field as stored and may be null, so callers must check it before
 * reading the video's fields.
 */
package com.ralvadex.carmodel.bean;

public class LiveDataBean {

    private String liveId;
    private int type;
    private String title;
    private String liveShowText;
    private String liveSchema;
    private VideoBean video;

    public String getLiveId() {
        return liveId == null ? "" : liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId == null ? "" : liveId;
    }

    /**
     * No setter exists for type, so it remains 0 unless assigned by means outside the accessors.
     */
    public int getType() {
        return type;
    }


    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getLiveShowText() {
        return liveShowText == null ? "" : liveShowText;
    }

    public void setLiveShowText(String liveShowText) {
        this.liveShowText = liveShowText == null ? "" : liveShowText;
    }

    public String getLiveSchema() {
        return liveSchema == null ? "" : liveSchema;
    }

    public void setLiveSchema(String liveSchema) {
        this.liveSchema = liveSchema == null ? "" : liveSchema;
    }


    /**
     * Unlike the string getters, this one applies no default, so a bean without video yields null.
     */
    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }


    /**
     * Applies the same null-to-empty rule to its three strings; duration is kept as a string and
     * is not parsed here.
     */
    public static class VideoBean {
        private String videoId;
        private String duration;
        private String schema;

        public String getVideoId() {
            return videoId == null ? "" : videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId == null ? "" : videoId;
        }

        public String getDuration() {
            return duration == null ? "" : duration;
        }

        public void setDuration(String duration) {
            this.duration = duration == null ? "" : duration;
        }

        public String getSchema() {
            return schema == null ? "" : schema;
        }

        public void setSchema(String schema) {
            this.schema = schema == null ? "" : schema;
        }
    }
}
