/*
 * Holds a series row for a price list; its counts, prices and ratio stay as text, and only csId is
 * numeric.
 */
package com.ralvadex.carmodel.bean;

public class CarHomePriceListBean extends CarSelectBaseBean {

    public String allSpell;
    public String csShowName;
    public String dealerCount;
    public String dealerPrice;
    public String declineRatio;
    public String image;

    public int csId;
}
