package com.ralvadex.carmodel.bean;

/**
 * A month with new cars on the market.
 */
public class MarketNewCarMonthBean {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
