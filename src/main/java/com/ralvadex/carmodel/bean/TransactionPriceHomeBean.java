/*
 * Holds one series' image, price range and price count; the prices are Strings, so the min and max
 * pairs need parsing before they can be compared.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceHomeBean {
    public String imageUrl;
    public int serialId;
    public String maxCarPrice;
    public String minCarPrice;
    public String maxReferPrice;
    public String minReferPrice;
    public String diffPrice;
    public int carPriceCount;
    public String showName;
}
