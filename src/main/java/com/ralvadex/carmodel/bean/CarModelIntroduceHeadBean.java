/*
 * Gathers what a series page's head shows into one object: serial info, a ViewInfoBean of pictures
 * and counts, a TableBean of tabs with the one shown first, coupon and entry-card lists, and a
 * cache flag. Each of the outer fields is set and read through its own accessor, except cache,
 * which is public and set by the chaining setCache. TableBean and PageLabelsBean implement
 * Serializable, while the outer class and ViewInfoBean do not.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The head of a series page: the series, its pictures, tabs, coupons and entry cards.
 */
public class CarModelIntroduceHeadBean {
    private com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean serialInfo;
    private ViewInfoBean viewInfo;
    private TableBean table;
    /**
     * Coupons reuse a nested type of MultiTypeRedPacketBean and entry cards reuse
     * SummarizeNewEntryCardBean, so changes to those classes change what this head holds.
     */
    private List<com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean.CouponListBean> couponList;
    private List<com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean> newEntryCards;
    /**
     * Public and false by default; setCache writes it and returns the same instance, so a head can
     * be flagged and passed on in one expression.
     */
    public boolean cache;

    public com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean getSerialInfo() {
        return serialInfo;
    }

    public void setSerialInfo(com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean serialInfo) {
        this.serialInfo = serialInfo;
    }

    public ViewInfoBean getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfoBean viewInfo) {
        this.viewInfo = viewInfo;
    }

    public TableBean getTable() {
        return table;
    }

    public void setTable(TableBean table) {
        this.table = table;
    }

    public List<com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean.CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean.CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public List<com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean> getNewEntryCards() {
        return newEntryCards;
    }

    public void setNewEntryCards(List<com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean> newEntryCards) {
        this.newEntryCards = newEntryCards;
    }

    /**
     * Marks the head as read from the cache (or not) and hands it on.
     */
    public CarModelIntroduceHeadBean setCache(boolean cache) {
        this.cache = cache;
        // Returning this rather than void lets a call such as callback(head.setCache(true)) flag
        // the head and deliver it at once.
        return this;
    }

    /**
     * The tabs of the page and the one shown first.
     */
    public static class TableBean implements java.io.Serializable {
        /**
         * A String, like the ids in pageLabels, but nothing here checks that it names one of them,
         * so a lookup must handle null or no match.
         */
        private String defaultSelected;
        /**
         * Kept in the order it was set; this class neither sorts the tabs nor removes duplicates.
         */
        private List<PageLabelsBean> pageLabels;

        public String getDefaultSelected() {
            return defaultSelected;
        }

        public void setDefaultSelected(String defaultSelected) {
            this.defaultSelected = defaultSelected;
        }

        public List<PageLabelsBean> getPageLabels() {
            return pageLabels;
        }

        public void setPageLabels(List<PageLabelsBean> pageLabels) {
            this.pageLabels = pageLabels;
        }

        /**
         * A tab.
         */
        public static class PageLabelsBean implements java.io.Serializable {
            /**
             * PageLabelsBean must be Serializable because TableBean holds a list of them, and the
             * list object itself must also be a serializable implementation for the table to be
             * written.
             */
            private String id;
            /**
             * Neither nested class declares serialVersionUID, so the JVM derives one from the
             * class shape; adding or removing a field makes data serialized earlier fail to read
             * back.
             */
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * The pictures, video and panorama of the head.
     */
    public static class ViewInfoBean {
        private List<ImagesBean> images;
        /**
         * An int, unlike TableBean's String defaultSelected; it is zero if never set.
         */
        private int defaultSelect;
        private String contentinfo;
        private String outer;
        private String inner;
        /**
         * Held as a String, so any arithmetic needs parsing and a fallback for null or non-numeric
         * text.
         */
        private String photoCount;
        /**
         * Read only through isHaveVi(); no method in this class writes it, so it stays false
         * unless set some other way.
         */
        private boolean isHaveVi;

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public int getDefaultSelect() {
            return defaultSelect;
        }

        public void setDefaultSelect(int defaultSelect) {
            this.defaultSelect = defaultSelect;
        }

        public String getContentinfo() {
            return contentinfo;
        }

        public void setContentinfo(String contentinfo) {
            this.contentinfo = contentinfo;
        }

        public String getOuter() {
            return outer;
        }

        public void setOuter(String outer) {
            this.outer = outer;
        }

        public String getInner() {
            return inner;
        }

        public void setInner(String inner) {
            this.inner = inner;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(String photoCount) {
            this.photoCount = photoCount;
        }

        public boolean isHaveVi() {
            return isHaveVi;
        }

        /**
         * A picture.
         */
        public static class ImagesBean {
            private String path;
            /**
             * groupId is an int but serialId is a String, so matching them against ids from other
             * beans needs the right type on each side.
             */
            private int groupId;
            private String serialId;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }
        }

        /**
         * The video.
         */
        public static class VideoBean {
            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }

        /**
         * The AR entry.
         */
        public static class ArInfo {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
