/*
 * Plain holder for a coupon's value, activity name and app id, all kept as Strings.
 */
package com.ralvadex.clues.bean;

public class CouponInfoBean {
    /**
     * couponValue : -500
     * activityName : TV抵用券
     * appId : 5401
     */

    public String couponValue;
    public String activityName;
    public String appId;
}
