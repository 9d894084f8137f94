/*
 * Holds one description in full as nested plain beans with getters and setters and no other logic.
 * The top level carries the headline fields, author and user. ContentBean carries the car items
 * and terms, and DynamicData carries the counts and the reader's own vote and follow flags. The
 * nested classes are static, so they can be created without an outer instance.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A description of a series in full: author, text, car items, terms and its counts.
 */
public class CarDescriptionDetailResponseBean {
    /**
     * newsId has a getter but no setter, so in this class it stays 0 unless filled by some means
     * other than a setter.
     */
    private int newsId;
    private String title;
    private String summary;
    private String author;
    /**
     * Kept as text; no date format is enforced here.
     */
    private String publishTime;
    /**
     * Null until set.
     */
    private com.ralvadex.carmodel.bean.common.CarCommonUserBean user;
    /**
     * Null until set, so a caller reading getContent().getList() must check both levels.
     */
    private ContentBean content;
    private DynamicData dynamicData;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public com.ralvadex.carmodel.bean.common.CarCommonUserBean getUser() {
        return user;
    }

    public void setUser(com.ralvadex.carmodel.bean.common.CarCommonUserBean user) {
        this.user = user;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public DynamicData getDynamicData() {
        return dynamicData;
    }

    public void setDynamicData(DynamicData dynamicData) {
        this.dynamicData = dynamicData;
    }

    /**
     * The body: car items and terms.
     */
    public static class ContentBean {
        /**
         * Car items are kept in the order given; the list is returned as stored.
         */
        private List<ListBean> list;
        private List<TermsBean> terms;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<TermsBean> getTerms() {
            return terms;
        }

        public void setTerms(List<TermsBean> terms) {
            this.terms = terms;
        }

        /**
         * A car item with its remark.
         */
        public static class ListBean {
            private String remark;
            /**
             * Null when the item has no car attached.
             */
            private com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean carInfo;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean getCarInfo() {
                return carInfo;
            }

            public void setCarInfo(com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean carInfo) {
                this.carInfo = carInfo;
            }
        }

        /**
         * A term (tag) of the description.
         */
        public static class TermsBean {
            private String text;
            private String value;
            /**
             * The flag is only stored; this class does not filter out terms that are hidden.
             */
            private boolean show;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }

    /**
     * The counts of the description and the reader's vote and follow.
     */
    public static class DynamicData {
        /**
         * Counts are plain ints and are 0 when unset.
         */
        private int ups;
        private int comments;
        /**
         * voteUp and followed hold the reader's own state rather than counts, and both default to
         * false.
         */
        private boolean voteUp;
        private boolean followed;

        public int getUps() {
            return ups;
        }

        public void setUps(int ups) {
            this.ups = ups;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public boolean isVoteUp() {
            return voteUp;
        }

        public void setVoteUp(boolean voteUp) {
            this.voteUp = voteUp;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }
    }
}
