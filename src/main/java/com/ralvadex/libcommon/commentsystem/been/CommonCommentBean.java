/*
 * Holds one comment as parsed from the server, together with the page context and the row's last
 * tap. CommentPresent reads and changes it in place: a praise sets isAgreed and raises likeCount,
 * a successful post fills id and uuid from the server's reply, a report sends userId, uuid,
 * objectId and the text, and a reply puts the bean back at the index held in postion. ContentData,
 * Quote and Replies are the nested parts a comment carries, and a preview reply can point through
 * its Quote to the reply it answers.
 */
package com.ralvadex.libcommon.commentsystem.been;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of the comment list (state type 1), as the comment server sends it, plus the
 * page's context (product, object, author, title) and the last tap on its row (click type and
 * position), which CommentObservable carries to the page.
 */
public class CommonCommentBean extends CommentBaseBeen {

    /**
     * id and uuid stay unset on a comment built locally before posting.
     * CommentPresent.executeUserAction copies both from the CommentSubmitResponseBean when the
     * post succeeds. uuid is the key the like request sends, and the report sends it as guid.
     */
    private String id;
    private String uuid;
    /**
     * The author's id as a number. reportComment sends it as the reported user, beside the current
     * user as reporterId.
     */
    private int userId;
    private CommonUserBean user;
    private ContentData contentData;
    private String createTime;
    /**
     * likeCount and isAgreed change together. A praise on a comment not yet agreed sets isAgreed
     * and adds one, so 7 becomes 8. A second praise leaves both as they are.
     */
    private int likeCount;
    private boolean isAgreed;
    private int replyCount;
    private List<Replies> replies;

    /**
     * These four fields come from the page, not from the comment itself. reportComment reads
     * objectId from here and sends a null objectId as an empty string.
     */
    private String productId;
    private String objectId;
    private String authorId;
    private String title;
    /**
     * 2 when the row is shown on the comment detail page.
     */
    private int from;
    private String clickType;
    /**
     * The row's index in the adapter's list. For ACTION_REPLY, CommentPresent writes the cached
     * bean back at this index. An index outside the list leaves the list unchanged.
     */
    private int postion;
    private int clickWhere;
    private int newCommentCount;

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public CommonUserBean getUser() {
        return user;
    }

    public ContentData getContentData() {
        return contentData;
    }

    /**
     * The comment's text; null when it has none.
     */
    public String getContent() {
        return contentData == null ? null : contentData.getContentText();
    }

    public void setContentData(ContentData contentData) {

        this.contentData = contentData;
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

    /**
     * This getter is named isIsAgreed, unlike the isAgreed of CommonCommentReplyBean, so callers
     * of each class must use that class's own accessor.
     */
    public boolean isIsAgreed() {
        return isAgreed;
    }

    public void setIsAgreed(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<Replies> getReplies() {
        return replies;
    }

    public void setReplies(List<Replies> replies) {
        this.replies = replies;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getClickWhere() {
        return clickWhere;
    }

    public int getNewCommentCount() {
        return newCommentCount;
    }

    /**
     * Text and emoji of a comment or reply.
     */
    public static class ContentData implements Serializable {

        /**
         * When contentText is null, reportComment sends empty content and getContent returns null.
         */
        private String contentText;
        private String yimojiText;
        private String yimojiUrl;

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public String getYimojiText() {
            return yimojiText;
        }

        public void setYimojiText(String yimojiText) {
            this.yimojiText = yimojiText;
        }

        public String getYimojiUrl() {
            return yimojiUrl;
        }

        public void setYimojiUrl(String yimojiUrl) {
            this.yimojiUrl = yimojiUrl;
        }
    }

    /**
     * The reply that a reply answers.
     */
    public static class Quote implements Serializable {

        private String id;
        private String userId;
        private String showName;
        private String content;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getShowName() {
            return showName;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A reply as previewed under its comment.
     */
    public static class Replies implements Serializable {

        private String id;
        private String userId;
        private String showName;
        private String content;
        private Quote quote;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Quote getQuote() {
            return quote;
        }
    }
}
