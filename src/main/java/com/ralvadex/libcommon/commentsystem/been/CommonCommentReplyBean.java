/*
 * Holds one reply for the detail list. It reuses CommonCommentBean's ContentData and Quote for its
 * text and for the reply it answers. Only likeCount, isAgreed, authorId, clickType and postion
 * have setters, so the other fields keep whatever the parsed response filled in.
 */
package com.ralvadex.libcommon.commentsystem.been;

/**
 * One reply on the comment detail page, as the comment server sends it, plus the last tap on its
 * row (click type and position), which CommentObservable carries to the page.
 */
public class CommonCommentReplyBean extends CommentBaseBeen {

    private String id;
    private String uuid;
    private int userId;
    private String showName;
    private String avatarPath;
    private CommonUserBean user;
    private String createTime;
    private int likeCount;
    /**
     * The accessors here are isAgreed and setAgreed, not the isIsAgreed pair of CommonCommentBean.
     */
    private boolean isAgreed;
    private CommonCommentBean.ContentData contentData;
    /**
     * A Quote names the reply this one answers by its id, user id, display name and text.
     */
    private CommonCommentBean.Quote quote;

    private String authorId;
    private String clickType;
    /**
     * The row index of the last tap, which goes with clickType to observers of CommentObservable.
     */
    private int postion;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public int getUserId() {
        return userId;
    }

    public String getShowName() {
        return showName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public CommonUserBean getUser() {
        return user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public void setAgreed(boolean agreed) {
        isAgreed = agreed;
    }

    public CommonCommentBean.ContentData getContentData() {
        return contentData;
    }

    public CommonCommentBean.Quote getQuote() {
        return quote;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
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
}
