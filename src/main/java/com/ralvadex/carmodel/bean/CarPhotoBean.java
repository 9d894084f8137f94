/*
 * Holds one page of car pictures: a list of ImageBean entries, the page's index, size and total
 * photo count, a group name, the style shown and a public list of ColorListBean colours to filter
 * by. Each ImageBean repeats the page's paging and count values and adds its own index, style,
 * colours, city, dealer, price, sale state and editor details. CarPhotoGroupBean extends this
 * class to add picture groups.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A page of a car's pictures with its paging, group and style, and the colours to filter by.
 */
public class CarPhotoBean {
    private List<ImageBean> images;
    /**
     * Public with no accessors, so callers read and assign it directly; null until set.
     */
    public List<ColorListBean> colorList;
    /**
     * Only readable through getCarImageStyleInfo; nothing in this class assigns it, so it stays
     * null unless written some other way.
     */
    private CarImageStyleInfo carImageStyleInfo;
    private String groupName;
    /**
     * photoCount, pageIndex and pageSize are plain ints with no range checks; with pageSize 20 and
     * photoCount 45 a reader would need three pages, the last holding 5, but this class computes
     * nothing from them.
     */
    private int photoCount;
    private int pageIndex;
    private int pageSize;
    /**
     * aIndex and aCount are kept exactly as set; their accessors keep the lower-case a, as in
     * getaIndex.
     */
    private int aIndex;
    private int aCount;

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public CarImageStyleInfo getCarImageStyleInfo() {
        return carImageStyleInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getaIndex() {
        return aIndex;
    }

    public void setaIndex(int aIndex) {
        this.aIndex = aIndex;
    }

    public int getaCount() {
        return aCount;
    }

    public void setaCount(int aCount) {
        this.aCount = aCount;
    }

    /**
     * The car style the pictures show.
     */
    public static class CarImageStyleInfo {
        /**
         * styleId is a String here but an int in ImageBean, so comparing a page's style with a
         * picture's needs a conversion.
         */
        private String styleId;
        private String styleName;

        public String getStyleId() {
            return styleId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }
    }

    /**
     * A colour to filter by.
     */
    public static class ColorListBean {
        private String colorId;
        /**
         * Kept as text; turning it into a colour value is left to the caller, who must handle null
         * or malformed input.
         */
        private String colorRgb;
        /**
         * Readable through isSelected() only; no method here changes it, so it stays false unless
         * written some other way.
         */
        private boolean isSelected;

        public String getColorId() {
            return colorId;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public String getColorRgb() {
            return colorRgb;
        }

        public void setColorRgb(String colorRgb) {
            this.colorRgb = colorRgb;
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    /**
     * One picture with its place in the album and the style, dealer and editor behind it.
     */
    public static class ImageBean {
        /**
         * photoId and editorId are long while cityId, dealerId and styleId are int, so an id above
         * 2147483647 fits only in the long fields.
         */
        private long photoId;
        private String photoUrl;
        private String groupName;
        /**
         * photoIndex is the picture's own position; the page fields that follow repeat
         * CarPhotoBean's, so each picture carries them even without its page.
         */
        private int photoIndex;
        private int photoCount;
        private int pageIndex;
        private int pageSize;
        private int aIndex;
        private int aCount;
        private int styleId;
        private String styleName;
        private String modelName;
        /**
         * Both colour ids are Strings, the same type as ColorListBean.colorId, so compare them
         * with equals rather than ==.
         */
        private String colorId;
        private String innerColorId;
        private int cityId;
        private int dealerId;
        private String dealerName;
        /**
         * A String, so it may hold formatted text and is never summed or compared as a number
         * here.
         */
        private String carPrice;
        /**
         * saleStatus, like editorLevel below, is an int whose values this class does not define;
         * both are zero when unset.
         */
        private int saleStatus;
        private String avatar;
        private long editorId;
        private String editorName;
        private int editorLevel;

        public long getPhotoId() {
            return photoId;
        }

        public void setPhotoId(long photoId) {
            this.photoId = photoId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getPhotoIndex() {
            return photoIndex;
        }

        public void setPhotoIndex(int photoIndex) {
            this.photoIndex = photoIndex;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getaIndex() {
            return aIndex;
        }

        public void setaIndex(int aIndex) {
            this.aIndex = aIndex;
        }

        public int getaCount() {
            return aCount;
        }

        public void setaCount(int aCount) {
            this.aCount = aCount;
        }

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getColorId() {
            return colorId;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public String getInnerColorId() {
            return innerColorId;
        }

        public void setInnerColorId(String innerColorId) {
            this.innerColorId = innerColorId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getEditorId() {
            return editorId;
        }

        public void setEditorId(long editorId) {
            this.editorId = editorId;
        }

        public String getEditorName() {
            return editorName;
        }

        public void setEditorName(String editorName) {
            this.editorName = editorName;
        }

        public int getEditorLevel() {
            return editorLevel;
        }

        public void setEditorLevel(int editorLevel) {
            this.editorLevel = editorLevel;
        }
    }
}
