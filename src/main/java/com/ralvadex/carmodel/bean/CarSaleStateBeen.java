/*
 * Key and value pair for a sale state, both stored as strings.
 */
package com.ralvadex.carmodel.bean;

public class CarSaleStateBeen {
    public String key;
    public String value;
}
