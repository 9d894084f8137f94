/*
 * Wraps a list of LiveUser entries. Each entry holds a user id, an avatar, a display name, a live
 * id and a status string, all behind plain getters and setters.
 */
package com.ralvadex.shortvideo.model;

import java.util.List;

public class LiveUsers {
    /**
     * Null until setUsers is called or a parser fills it. getUsers returns this same list object,
     * so changes made through it change this model.
     */
    private List<LiveUser> users;

    public List<LiveUser> getUsers() {
        return users;
    }

    public void setUsers(List<LiveUser> users) {
        this.users = users;
    }

    /**
     * Static, so an entry can be created without an enclosing LiveUsers instance.
     */
    public static class LiveUser {
        private int userId;

        private String userAvatar;
        private String showName;
        private int liveId;
        /**
         * - 0: 直播中
         - 1: 未开始
         */
        private String status;


        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        /**
         * status is a String, so compare it as text, for example "0".equals(getStatus()), not as
         * an int.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
