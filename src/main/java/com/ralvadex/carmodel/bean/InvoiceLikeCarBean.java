/*
 * Wraps a public list of entries with image, price, city, serial and trim fields, all strings.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class InvoiceLikeCarBean {

    public List<DataBean> list;

    public static class DataBean {
        public String whiteImg;
        public String price;
        public String cityId;
        public String serialId;
        public String trimId;
        public String serialName;

    }
}
