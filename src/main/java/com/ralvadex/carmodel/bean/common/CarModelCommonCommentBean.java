/*
 * Holds one comment as flat fields with accessors, plus an embedded author and a list of replies.
 * The author appears twice: userId, showName and avatarPath sit on the comment itself, while user
 * carries a full CarCommonUserBean, and nothing keeps the two in step. Each CommentFullReply
 * repeats a smaller set of fields and spells one of its ids differently.
 */
package com.ralvadex.carmodel.bean.common;

import java.util.List;

/**
 * A comment on a description or review, with the reply it answers.
 */
public class CarModelCommonCommentBean {
    private String id;
    /**
     * id and uuid are separate String identifiers; setting one leaves the other untouched.
     */
    private String uuid;
    private String idCode;
    private int userId;
    private String showName;
    private String avatarPath;
    private String content;
    private String createTime;
    /**
     * likeCount is a plain int with no bounds check; it is 0 until set and the setter accepts any
     * value.
     */
    private int likeCount;
    /**
     * The boolean field isAgreed gets the accessors isIsAgreed and setIsAgreed, so the doubled Is
     * is the name to call.
     */
    private boolean isAgreed;
    private CarCommonUserBean user;
    /**
     * Kept by reference and null until set, so a null check comes before iterating the replies.
     */
    private List<CommentFullReply> commentFullReplies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isIsAgreed() {
        return isAgreed;
    }

    public void setIsAgreed(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public CarCommonUserBean getUser() {
        return user;
    }

    public void setUser(CarCommonUserBean user) {
        this.user = user;
    }

    public List<CommentFullReply> getCommentFullReplies() {
        return commentFullReplies;
    }

    public void setCommentFullReplies(List<CommentFullReply> commentFullReplies) {
        this.commentFullReplies = commentFullReplies;
    }

    /**
     * The comment that a reply answers.
     */
    public static class CommentFullReply {
        private String id;
        private String uuId;
        private int userId;
        /**
         * A reply keeps only username, with no showName, avatar path or user object, so it cannot
         * show the author's role marks.
         */
        private String username;
        private String content;
        private String createTime;
        private int likeCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUuId() {
            return uuId;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }
}
