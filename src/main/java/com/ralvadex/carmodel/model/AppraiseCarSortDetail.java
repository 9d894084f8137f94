/*
 * Public-field holder for one car entry in the yearly review list, with price, counts and
 * selection flag.
 */
package com.ralvadex.carmodel.model;

/**
 * 口碑每一款车型详情
 */

public class AppraiseCarSortDetail {

    public int year;
    public String yearTitle;
    public int carId;
    public String carName;
    public String referPrice;
    public int saleStatus;
    public int topicCount;
    public int count;
    public boolean isSelected;
}
