/*
 * Serializable record of one car: its name, three price strings, a numeric id, the series name and
 * one private flag.
 */
package com.ralvadex.rongyun.model;

import java.io.Serializable;

public class RongCarPaymentBean implements Serializable {

    public String carName;//车型名称
    public String price;//活动价
    public String promotionPrice;//现价
    public String referPrice;//指导价
    public long carId;
    public String csName;//车系名称
    private boolean isRefreshMsgList;
}
