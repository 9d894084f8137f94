package com.ralvadex.carmodel.bean;

/**
 * The price card of a series under a review: price, reduction, dealer and the ask-price link.
 */
public class SerialPriceInfoBean extends com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen {
    public String serialId;
    public String serialName;
    public String image;
    public String referPriceRange;
    public String cutPrice;
    public String dealerId;
    public String defaultDealerTel;
    public String enquirySchema;
    public int showEnquiry;
    public CarMarketBean carMarket;

    /**
     * The market tag.
     */
    public static class CarMarketBean {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
