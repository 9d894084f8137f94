/*
 * Holds one car's year, name, price text and counters, plus an isSelected flag that starts false.
 */
package com.ralvadex.interaction_evaluation.bean;

public class AppraiseCarSortDetail {

    public int year;
    public String yearTitle;
    public int carId;
    public String carName;
    public String referPrice;
    public int topicCount;
    public int saleStatus;
    public int count;
    public boolean isSelected;
}
