/*
 * Groups four lists into public fields, each list holding one nested bean type. HotMasterBean,
 * OppositionsBean and WorthToBuyBean each hold an id, some texts and an image; PriceReduceListBean
 * wraps a further list of ListBean rows, so the reductions form a list of lists. None of the types
 * validates or copies what it is given, and every list is null until assigned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The head of the car home: hot brands, banners, worth-buying cars and price reductions.
 */
public class HomeHeaderBean {
    /**
     * Public fields with no accessors: readers must null-check each list, since an unassigned list
     * stays null rather than empty.
     */
    public List<HotMasterBean> hotMaster;
    public List<OppositionsBean> oppositions;
    public List<WorthToBuyBean> worthToBuy;
    public List<PriceReduceListBean> priceReduceList;

    /**
     * A hot brand.
     */
    public static class HotMasterBean {
        /**
         * masterId is an int, so an unset id reads 0 and cannot be told apart from a real id of 0.
         */
        private int masterId;
        private String masterName;
        private String image;

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A banner or icon entry: its picture, title and link.
     */
    public static class OppositionsBean {
        /**
         * All four fields are unchecked: id reads 0 and the strings read null until set.
         */
        private int id;
        private String title;
        private String image;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A worth-buying card.
     */
    public static class WorthToBuyBean {
        private int id;
        private String title;
        /**
         * subTitle is a second text separate from title; either may be null.
         */
        private String subTitle;
        private String image;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The price reductions of one car category.
     */
    public static class PriceReduceListBean {
        /**
         * The rows of one group live here, so a full walk needs two nested loops, one over
         * priceReduceList and one over each group's list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A reduced series.
         */
        public static class ListBean {
            private int csId;
            private String csShowName;

            /**
             * csId has a getter but no setter, so only code that writes the field directly can
             * give it a value; otherwise it reads 0.
             */
            public int getCsId() {
                return csId;
            }
            /**
             * Price, count and ratio are strings, not numbers, so any arithmetic or sorting must
             * parse them first and handle null or non-numeric text.
             */
            private String dealerPrice;
            private String dealerCount;
            private String declineRatio;
            private String image;

            public String getCsShowName() {
                return csShowName;
            }

            public void setCsShowName(String csShowName) {
                this.csShowName = csShowName;
            }

            public String getDealerPrice() {
                return dealerPrice;
            }

            public void setDealerPrice(String dealerPrice) {
                this.dealerPrice = dealerPrice;
            }

            public String getDealerCount() {
                return dealerCount;
            }

            public void setDealerCount(String dealerCount) {
                this.dealerCount = dealerCount;
            }

            public String getDeclineRatio() {
                return declineRatio;
            }

            public void setDeclineRatio(String declineRatio) {
                this.declineRatio = declineRatio;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
