/*
 * Holds one forum search hit as a forum plus a post. Each of the two can nest further objects of
 * its own kind in lists.
 */
package com.ralvadex.search.bean;

import java.util.List;

/**
 * <br>
 * PackageName：com.ralvadex.search.bean<br>
 * Usage：搜索论坛贴子对象<br>
 */

public class SearchForumBean {

    public Forum forumList;
    public Post post;

    public static class Forum {

        public String forumName;
        public String id;
        public String forumApp;
        public String imagePath;
        /**
         * Related and queried forums reuse the Forum type, so each entry can carry its own nested
         * lists in turn.
         */
        public List<Forum> relatedForumList;
        public List<Forum> queryForumList;
    }

    /**
     * Post implements ExposureItem, but its getters return fixed values: 0 for getId and
     * getItemType, and null for getTitle and getCtrgn. They do not read the id or title fields.
     */
    public static class Post implements ExposureItem {
        public int postType;
        public int repliesNum;
        public int isDaily;
        public boolean isBest;
        public String id;
        public String title;
        public String posterId;
        public String forumId;
        public String forumName;
        public String createTime;
        public String forumApp;
        public int imgNum;
        public String[] imgList;
        public SearchResultUserBean user;
        public String[] destinedList;
        public String digest;
        /**
         * Nests further Post objects of the same shape.
         */
        public List<Post> postList;

        @Override
        public long getId() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getCtrgn() {
            return null;
        }
    }
}
