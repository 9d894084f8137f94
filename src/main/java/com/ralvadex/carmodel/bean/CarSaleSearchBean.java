/*
 * Holds a ranking as a count and a list of ListBean entries, each naming a series with its id,
 * name, image and reference price, plus int num and diff, tag text and a CarTag. Its fields match
 * CarPopularSearchBean's field for field, yet the two ListBean classes are distinct types, so a
 * list of one cannot be passed where the other is expected without copying.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The sales ranking.
 */
public class CarSaleSearchBean {
    /**
     * Set apart from list; nothing keeps it equal to list.size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A ranked series.
     */
    public static class ListBean {
        private int serialId;
        private String serialName;
        private String whiteImg;
        private String referPrice;
        /**
         * num and diff are ints, zero when absent; as ints they can be negative, and nothing here
         * limits their range.
         */
        private int num;
        private int diff;
        private String modelTagsStatic;
        private com.ralvadex.cardao.bean.CarTag carMarket;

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

        public String getWhiteImg() {
            return whiteImg;
        }

        public void setWhiteImg(String whiteImg) {
            this.whiteImg = whiteImg;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public String getModelTagsStatic() {
            return modelTagsStatic;
        }

        public void setModelTagsStatic(String modelTagsStatic) {
            this.modelTagsStatic = modelTagsStatic;
        }

        public com.ralvadex.cardao.bean.CarTag getCarMarket() {
            return carMarket;
        }

        public void setCarMarket(com.ralvadex.cardao.bean.CarTag carMarket) {
            this.carMarket = carMarket;
        }
    }
}
