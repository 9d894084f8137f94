/*
 * Holds a list of dealers offering gift coupons. Each DealerBean carries its address, coordinates
 * and distance as text, contact data and its own coupon list.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftDealerListBean {
    /**	经销商列表 */
    public ArrayList<DealerBean> dealerList;

    /**
     * DealerBean implements Serializable, and the outer list field is declared as an ArrayList.
     */
    public static class DealerBean implements Serializable {
        /**	地址 */
        public String address;
        /**	优惠券列表 */
        public List<GiftCouponBean> couponList;
        /**	距离 */
        public String distance;
        /**	经销商id */
        public String id;
        /**	纬度 */
        public String latitude;
        /**	品牌logo */
        public String logo;
        /**	经度 */
        public String longitude;
        /**	经销商名称 */
        public String name;
        /**	电话 */
        public String tel;


    }
}
