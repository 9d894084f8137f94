/*
 * Holds a series id, display name, title, price text and an integer price type.
 */
package com.ralvadex.carmodel.bean;

public class BottomPriceBean {

    public String csId;
    public String title;
    public String price;
    public int priceType;
    public String csShowName;
}
