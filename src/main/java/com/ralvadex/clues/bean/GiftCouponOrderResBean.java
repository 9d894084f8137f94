/*
 * Result holding activity-and-order pairs: total is an int count, sample 2, and list holds
 * GiftCouponOrderOverallBean items. Each item joins an activity, with its coupon list, to one
 * order.
 */
package com.ralvadex.clues.bean;

import java.util.List;

public class GiftCouponOrderResBean {

    /**
     * total : 2
     */

    public int total;
    /**
     * active : {"couponList":[{"couponName":"50蒸发试驾券","couponAmount":"100","couponStatus":"0","receiveTime":"2016-01-05T09:19:23Z"},{"couponName":"50蒸发试驾券","couponAmount":"100","couponStatus":"1","receiveTime":"2016-01-05T09:19:22Z"},{"couponName":"50蒸发试驾券","couponAmount":"100","couponStatus":"2","receiveTime":"2016-01-05T09:19:21Z"},{"couponName":"50蒸发试驾券","couponAmount":"100","couponStatus":"3","receiveTime":"2016-01-05T09:19:20Z"}],"id":"2016001","description":"抽奖活动描述","type":2,"title":"888活动","payTitle":"支付货款","payAmount":"50000"}
     * order : {"orderId":"44396","orderNum":"","orderTime":"","orderStatus":""}
     */

    public List<GiftCouponOrderOverallBean> list;
}
