/*
 * Serializable list of gift dealers, each with id, name, logo, address, distance, coordinates,
 * phone and coupons; distance and coordinates are Strings.
 */
package com.ralvadex.clues.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftDealerListBean implements Serializable {
    public ArrayList<DealerBean> dealerList;

    /**
     * Static nested, so instances serialize without an enclosing GiftDealerListBean.
     */
    public static class DealerBean implements Serializable{
        public String id;
        public String name;        // 经销商名称
        public String logo;
        public String address;
        public String distance;
        public String longitude;
        public String latitude;
        public String tel;
        public List<GiftCouponBean> couponList;
    }
}
