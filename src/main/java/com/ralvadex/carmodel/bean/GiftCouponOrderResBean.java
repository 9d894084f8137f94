/*
 * A list of order-and-activity pairs plus an int total.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class GiftCouponOrderResBean {

    public List<GiftCouponOrderOverallBean> list;
    public int total;
}
