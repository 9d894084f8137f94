/*
 * Wraps a list of liked car series entries. Most getters substitute an empty string or empty list
 * for a null field, so callers can use the result directly; getSerialId and getCarMarket return
 * the raw value and may give null.
 */
package com.ralvadex.carmodel.bean;

import java.util.ArrayList;
import java.util.List;

public class PictureLikeInfoBean {
    private List<LikeInfoBean> likeInfo;

    /**
     * When the field is null a fresh empty list is returned but not stored, so anything added to
     * it is lost and the next call returns another new list.
     */
    public List<LikeInfoBean> getLikeInfo() {
        if (likeInfo == null) {
            return new ArrayList<>();
        }
        return likeInfo;
    }

    public static class LikeInfoBean {

        private String serialId;
        private String serialName;
        private String allSpell;
        private String whiteImg;
        private String brandName;
        private String serialLevel;
        private CarMarketBean carMarket;
        private String referPrice;
        private String dealerCount;
        private List<ModelTagsBean> modelTags;
        private String carName;
        private String carId;

        /**
         * Unlike the other string getters here, serialId is returned without an empty-string
         * fallback, so this can be null.
         */
        public String getSerialId() {
            return serialId;
        }

        public String getSerialName() {
            return serialName == null ? "" : serialName;
        }

        public String getAllSpell() {
            return allSpell == null ? "" : allSpell;
        }

        public String getWhiteImg() {
            return whiteImg == null ? "" : whiteImg;
        }

        public String getBrandName() {
            return brandName == null ? "" : brandName;
        }

        public String getSerialLevel() {
            return serialLevel == null ? "" : serialLevel;
        }

        /**
         * Returns the nested object as stored, null included, with no fallback instance.
         */
        public CarMarketBean getCarMarket() {
            return carMarket;
        }

        public String getReferPrice() {
            return referPrice == null ? "" : referPrice;
        }

        public String getDealerCount() {
            return dealerCount == null ? "" : dealerCount;
        }

        /**
         * Same rule as getLikeInfo: a null field yields a new, unstored empty list, so changes to
         * it are not kept.
         */
        public List<ModelTagsBean> getModelTags() {
            if (modelTags == null) {
                return new ArrayList<>();
            }
            return modelTags;
        }

        /**
         * carName and carId get the same null-to-empty fallback as the other strings, so an entry
         * with no car reads as two empty strings.
         */
        public String getCarName() {
            return carName == null ? "" : carName;
        }

        public String getCarId() {
            return carId == null ? "" : carId;
        }

        public static class CarMarketBean {
            /**
             * id : 1
             * type : 3
             * value : 进口
             */

            private int id;
            private int type;
            private String value;
        }

        public static class ModelTagsBean {
            /**
             * id : 1
             * type : 3
             * value : 在产
             */

            private int id;
            private int type;
            private String value;
        }
    }
}
