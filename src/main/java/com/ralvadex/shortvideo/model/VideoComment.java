/*
 * Holds one comment with its author fields, like state and an optional reply list. getSize lazily
 * caches the reply count into commentSize. The three getReplay accessors use that count to choose
 * which reply to read, so they depend on getSize and setCommentFullReplies agreeing.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.List;

public class VideoComment {
    public String id;// 评论id
    public int userId;// 用户id
    public String uuid;// 用户id
    public String showName;// 用户showName
    public String avatarPath;
    public int likeCount;// 赞的数量
    public boolean isAgreed;// 是否点赞过
    public String content;// 评论内容
    public int weight;// 评论权重
    public String floor;
    public String createTime;
    public String appSource;
    public String idCode;
    public String introUrl;

    private List<CommentReplay> commentFullReplies;
    /**
     * Zero means the count is not yet known; getSize fills it from the list the first time it
     * runs.
     */
    private int commentSize;

    /**
     * Returns commentSize whenever it is nonzero, even if the list has changed. For example, 3
     * replies with commentSize 0 stores and returns 3, and a later list of 5 still yields 3.
     */
    public int getSize() {
        if (commentSize == 0 && !CollectionUtils.isEmpty(commentFullReplies)) {
            commentSize = commentFullReplies.size();
            return commentFullReplies.size();
        }
        return commentSize;
    }

    /**
     * Checks the list itself rather than commentSize, so a nonzero count with no replies still
     * gives false.
     */
    public boolean hasReplay() {
        return !CollectionUtils.isEmpty(commentFullReplies);
    }

    /**
     * Reads the reply at index getSize() - 1, capped at the last reply in the list. With no replies it returns null, and getReplayUserId
     * returns 0.
     */
    public String getReplayUserName() {
        // Math.min keeps the index in range when the count exceeds the list: commentSize 5 with 2
        // replies reads index 1.
        if (this.hasReplay())
            return commentFullReplies.get(Math.min(getSize(), commentFullReplies.size()) - 1).getUsername();
        return null;
    }

    public String getReplayContent() {
        if (this.hasReplay())
            return commentFullReplies.get(Math.min(getSize(), commentFullReplies.size()) - 1).getContent();
        return null;
    }

    public int getReplayUserId() {
        if (this.hasReplay())
            return commentFullReplies.get(Math.min(getSize(), commentFullReplies.size()) - 1).getUserId();
        return 0;
    }

    /**
     * Leaves commentSize untouched, so a count already cached by getSize is kept.
     */
    public void setCommentFullReplies(List<CommentReplay> commentFullReplies) {
        this.commentFullReplies = commentFullReplies;
    }

    /**
     * Plain bean for a single reply; the getReplay methods read its username, content and user id.
     */
    public static class CommentReplay {
        private String Content;
        private long Id;
        private String uuId;
        private int UserId;
        private String CreateTime;
        private String Username;
        private int likeCount;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            this.Id = id;
        }

        public String getUuId() {
            return uuId;
        }

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String username) {
            this.Username = username;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }
}
