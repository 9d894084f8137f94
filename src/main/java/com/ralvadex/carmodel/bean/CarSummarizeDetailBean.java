/*
 * Models the summary page of a series as a public shareData field plus two nested holders,
 * ShareData and User, which carry plain strings and an int through getters and setters with no
 * checks. The outer class exposes only shareData; User is declared here, but nothing in this class
 * refers to it.
 */
package com.ralvadex.carmodel.bean;

/**
 * The summary page of a series: what it shares and its authors.
 */
public class CarSummarizeDetailBean {
    /**
     * Public and without accessors, so callers read and assign it directly; it is null until set.
     */
    public ShareData shareData;

    /**
     * What sharing the page sends.
     */
    public static class ShareData {
        private String title;
        private String content;
        private String link;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * The author of an item.
     */
    public static class User {
        private int uid;
        private String showname;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }
    }
}
