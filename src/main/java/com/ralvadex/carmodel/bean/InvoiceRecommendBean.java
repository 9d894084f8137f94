/*
 * Bundles two parts: a list of recommended cars and a single related album. CommendCarsBean ties a
 * car id to its series id and name. RelateImageBean names the album, gives its picture count and
 * holds the picture list, in which each picture is one URL. All three nested types only store and
 * return values.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * Recommended cars and related pictures under an invoice.
 */
public class InvoiceRecommendBean {
    private List<CommendCarsBean> commendCars;
    /**
     * A single album, not a list; null when unset.
     */
    private RelateImageBean relateImage;

    public List<CommendCarsBean> getCommendCars() {
        return commendCars;
    }

    public void setCommendCars(List<CommendCarsBean> commendCars) {
        this.commendCars = commendCars;
    }

    public RelateImageBean getRelateImage() {
        return relateImage;
    }

    public void setRelateImage(RelateImageBean relateImage) {
        this.relateImage = relateImage;
    }

    /**
     * A recommended car.
     */
    public static class CommendCarsBean {
        /**
         * Both ids are ints, so an unset id reads 0.
         */
        private int carId;
        private int serialId;
        private String serialName;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }
    }

    /**
     * An album of the invoice's car.
     */
    public static class RelateImageBean {
        /**
         * Same int ids as CommendCarsBean, each defaulting to 0.
         */
        private int carId;
        private int serialId;
        private String albumName;
        /**
         * imageCount is stored apart from images and nothing here ties the two, so it can differ
         * from images.size(), for example a count of 30 with only 6 pictures in the list.
         */
        private int imageCount;
        /**
         * Each entry wraps one photoUrl string; readers must null-check both the list and each
         * URL.
         */
        private List<ImagesBean> images;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public int getImageCount() {
            return imageCount;
        }

        public void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * A picture of the album.
         */
        public static class ImagesBean {
            private String photoUrl;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }
        }
    }
}
