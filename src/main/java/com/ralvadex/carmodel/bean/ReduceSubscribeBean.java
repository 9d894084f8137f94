/*
 * Holds an int status and a list of vendor entries, each a flat set of public fields for a
 * dealer's contact, location and price data.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ReduceSubscribeBean {

    public int status;
    public List<ListBean> vendorList;

    public static class ListBean {

        /**
         * Coordinates are strings, while the price fields mix types: price, cid, sortNum and
         * subsidyPrice are ints; promotePrice, yhPrice, dealerPrice and carAdvPrice are doubles;
         * the rest are strings.
         */
        public String longitude;
        public String tel400;
        public String addr;
        public String vs;
        public String venderName;
        public String name;
        public int bmodeType;
        public String star;
        public String downPrice;
        public String tel;
        public double promotePrice;
        public String present;
        public String latitude;
        public int price;
        public String cName;
        public String presentPrice;
        public String id;
        public String vendorPrice;
        public int cid;
        public double yhPrice;
        public double dealerPrice;
        public double carAdvPrice;
        public int sortNum;
        public int subsidyPrice;
    }
}
