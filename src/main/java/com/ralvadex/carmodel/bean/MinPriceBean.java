/*
 * Holds referTotalPrice, carId and serialId, all as public strings.
 */
package com.ralvadex.carmodel.bean;

public class MinPriceBean {

    public String referTotalPrice;
    public String carId;
    public String serialId;
}
