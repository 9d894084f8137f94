/*
 * Holds one entry of a description list: ids, text, cover paths, counters and follow state, an
 * embedded author and a nested share payload. The author name appears twice, as the author String
 * and inside user, and the class keeps no link between them. The counters are plain ints that the
 * setters overwrite without any check.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * A description in the list: title, covers, author and its counts.
 */
public class MultiTypeCarDescriptionListItemBean {
    private int newsId;
    private String title;
    private String author;
    /**
     * cover holds several image paths; it is null until set and kept by reference.
     */
    private List<String> cover;
    private int commentCount;
    private int supportCount;
    /**
     * supportStatus is an int rather than a boolean, so it takes whatever value is assigned; it is
     * 0 when never set.
     */
    private int supportStatus;
    private boolean followed;
    private com.ralvadex.carmodel.bean.common.CarCommonUserBean user;
    /**
     * This nested share type is separate from ShareBean and uses link and img where ShareBean uses
     * h5Url and whiteCoverImg.
     */
    private ShareDataBean shareData;

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getSupportStatus() {
        return supportStatus;
    }

    public void setSupportStatus(int supportStatus) {
        this.supportStatus = supportStatus;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public com.ralvadex.carmodel.bean.common.CarCommonUserBean getUser() {
        return user;
    }

    public void setUser(com.ralvadex.carmodel.bean.common.CarCommonUserBean user) {
        this.user = user;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    /**
     * What sharing the description sends.
     */
    public static class ShareDataBean {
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
}
