/*
 * Gathers the head of a car style page into one object: text fields for names and prices, an int
 * arrow, a dealer count, a list of pictures, a single video, a panorama and a share payload. Each
 * of the four nested classes is a plain holder with accessors and no logic, and none refers back
 * to the outer object. Every reference field is null until set, so a header with no video or
 * panorama simply leaves those fields null.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * The head of a car style page: its name, prices, dealers, pictures, video, panorama and what it shares.
 */
public class MultiTypeCarStyleHeaderBean {
    /**
     * serialId is a String here, while CarModelCommonStyleBean keeps it as an int, so convert when
     * moving values between them.
     */
    private String serialId;
    private String serialName;
    private String carName;
    /**
     * referPriceRange and carOwnerPrice are both Strings and are independent; nothing derives one
     * from the other.
     */
    private String referPriceRange;
    private String carOwnerPrice;
    /**
     * carArrow is an int with no range check; it is 0 when never set.
     */
    private int carArrow;
    /**
     * dealerCount is a String rather than a number, so counting or comparing needs parsing first.
     */
    private String dealerCount;
    /**
     * images is kept by reference, and each entry pairs a path with a groupId.
     */
    private List<ImagesBean> images;
    private VideoBean video;
    private VrInfoBean vrInfo;
    private ShareDataBean shareData;

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getReferPriceRange() {
        return referPriceRange;
    }

    public void setReferPriceRange(String referPriceRange) {
        this.referPriceRange = referPriceRange;
    }

    public String getCarOwnerPrice() {
        return carOwnerPrice;
    }

    public void setCarOwnerPrice(String carOwnerPrice) {
        this.carOwnerPrice = carOwnerPrice;
    }

    public int getCarArrow() {
        return carArrow;
    }

    public void setCarArrow(int carArrow) {
        this.carArrow = carArrow;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public VrInfoBean getVrInfo() {
        return vrInfo;
    }

    public void setVrInfo(VrInfoBean vrInfo) {
        this.vrInfo = vrInfo;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    /**
     * A picture of the car.
     */
    public static class ImagesBean {
        private String path;
        /**
         * groupId is an int, so a missing group reads as 0.
         */
        private int groupId;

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
    }

    /**
     * A video of the car.
     */
    public static class VideoBean {
        private String videoId;
        /**
         * type is an int with no check on its value; it is 0 when never set.
         */
        private int type;
        private String picture;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * The panorama of the car.
     */
    public static class VrInfoBean {
        /**
         * image and path are two separate Strings, and the class does not link one to the other.
         */
        private String image;
        private String path;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * What sharing the page sends.
     */
    public static class ShareDataBean {
        /**
         * This share payload has only the three H5 fields, unlike ShareBean, which also carries
         * applet fields and a cover image.
         */
        private String shareH5Title;
        private String shareH5Content;
        private String shareH5Link;

        public String getShareH5Title() {
            return shareH5Title;
        }

        public void setShareH5Title(String shareH5Title) {
            this.shareH5Title = shareH5Title;
        }

        public String getShareH5Content() {
            return shareH5Content;
        }

        public void setShareH5Content(String shareH5Content) {
            this.shareH5Content = shareH5Content;
        }

        public String getShareH5Link() {
            return shareH5Link;
        }

        public void setShareH5Link(String shareH5Link) {
            this.shareH5Link = shareH5Link;
        }
    }
}
