/*
 * Serializable data holding two lists: recommended cars, which RecommendCarAdapter binds into
 * rows, and adverts, each an image with a link. Either list may be null. The car getters swap a
 * null name, image or price for "", while the advert getters return the raw values.
 */
package com.ralvadex.clues.model;

import java.io.Serializable;
import java.util.List;

/**
 * Cars recommended after a submitted clue ("you may also like") and the adverts shown with them.
 */
public class ClusLoanLikeInfo implements Serializable {
    private List<LikeInfoBean> likeInfo;
    private List<AdvertBean> advert;

    public List<LikeInfoBean> getLikeInfo() {
        return likeInfo;
    }

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    /**
     * One recommended car; showHide marks that it was asked about already (its button greys out).
     */
    public static class LikeInfoBean implements Serializable {
        /**
         * Stored as a number; RecommendCarAdapter turns it into a string for its click listeners.
         */
        private int serialId;
        private int carId;
        private String serialName;
        private String image;
        private String price;
        /**
         * The only field with a setter, so a screen can mark a car after asking about it, and the
         * adapter greys it on its next bind.
         */
        private boolean showHide;

        public int getSerialId() {
            return serialId;
        }

        public int getCarId() {
            return carId;
        }

        public String getSerialName() {
            return serialName == null ? "" : serialName;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public boolean isShowHide() {
            return showHide;
        }

        public void setShowHide(boolean showHide) {
            this.showHide = showHide;
        }
    }

    public static class AdvertBean implements Serializable {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
