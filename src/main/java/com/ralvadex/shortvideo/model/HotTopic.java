package com.ralvadex.shortvideo.model;

import java.util.List;

/**
 * One group of hot topics; the feed's header shows the tags of the first group.
 */
public class HotTopic {
    private List<Item> tagslist;

    public List<Item> getTagslist() {
        return tagslist;
    }

    public static class Item {
        private int id;
        private String title;
        private String image;
        /**
         * 1 marks the trailing placeholder that the header adds itself.
         */
        private int style;
        /**
         * 1 when the topic opens only for a logged-in user.
         */
        private int needlogin;
        public String urlschema;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public boolean needlogin() {
            return needlogin == 1;
        }
    }
}
