/*
 * Wraps one CarDetAdBeen in the field CarDetTopAd.
 */
package com.ralvadex.carmodel.bean;

/**
 * 车型详情顶部广告
 */

public class CarAdBeen {

    public CarDetAdBeen CarDetTopAd;

}
