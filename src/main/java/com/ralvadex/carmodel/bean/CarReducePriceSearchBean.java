/*
 * Holds a ranking as a count and a list of ListBean entries, each naming a series with its id,
 * name, image and reference price, plus num and declination as text, tag text and a CarTag. The
 * shape matches the popularity and sales rankings except that num is a String and declination
 * replaces the int diff, so the classes are not interchangeable even where fields share names.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The price reduction ranking.
 */
public class CarReducePriceSearchBean {
    /**
     * Set separately from list; nothing keeps it equal to list.size().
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
         * Kept as a String, so sorting by it compares text: "10" comes before "9" unless the
         * caller parses it first.
         */
        private String num;
        private String declination;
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

        public String getDeclination() {
            return declination;
        }

        public void setDeclination(String declination) {
            this.declination = declination;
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
