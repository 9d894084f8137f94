/*
 * Pairs a title with a price, both kept as strings.
 */
package com.ralvadex.interaction_evaluation.bean;

public class DealerPriceBean {

    public String title;
    public String price;
}
