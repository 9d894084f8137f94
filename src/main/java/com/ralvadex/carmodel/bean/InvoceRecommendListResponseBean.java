/*
 * Wraps a public list of recommendation entries whose image, price, city, trim and serial fields,
 * ids included, are all strings.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class InvoceRecommendListResponseBean {

    public List<InvoiceRecommendBean> list;

    public static class InvoiceRecommendBean {
        public String whiteImg;
        public String price;
        public String cityId;
        public String cityName;
        public String referPrice;
        public String trimId;
        public String serialId;
        public String serialName;
    }
}
