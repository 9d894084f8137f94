/*
 * Holds a ranking as a count and a list of ListBean entries, each naming a series with its id,
 * name, image and reference price, plus num and star as text, tag text and a CarTag. Unlike the
 * other ranking beans, count has a getter but no setter here, so it stays zero unless written some
 * other way, and it is not derived from the list.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The safety ranking.
 */
public class CarSafetySearchBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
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
         * num is a String here, as in the price-reduction ranking, but an int in the popularity
         * and sales rankings.
         */
        private String num;
        /**
         * star is a String; any numeric use of it needs parsing and a fallback for null or
         * non-numeric text.
         */
        private String star;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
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
