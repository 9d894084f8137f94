/*
 * Wraps one inner VideoDetAlert with headings, video ids, an image URL and a link URL.
 */
package com.ralvadex.shortvideo.model;

public class VideoDetAlertBean {
    public VideoDetAlert VideoDetAlert;

    public class VideoDetAlert{
        public String heading;
        public String subheading;
        public String[] videoID;
        public String ImageUrl;
        public String Url;
    }
}
