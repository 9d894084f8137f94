/*
 * Describes one car entry with city, price and count text. Two further values, a full display name
 * and a selection flag, are set through accessors, and a private sale status is also kept.
 */
package com.ralvadex.carmodel.bean;

public class TPCarsBean {
    public String cityId;
    public String cityName;
    public String secondName;
    private int saleStatus;
    public String firstName;
    public String transactionPrice;
    public int carId;
    public boolean hasData;
    public String invoiceCount;
    public String name;
    public String dataCount;
    public String referPrice;
    public int year;
    private String mAllName;
    private boolean isSelected;

    /**
     * Returns "" instead of null, so callers can concatenate or compare without a null check,
     * while the setter stores null as given.
     */
    public String getmAllName() {
        return mAllName == null ? "" : mAllName;
    }

    public void setmAllName(String allName) {
        mAllName = allName;
    }

    /**
     * Starts false and changes only through setSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }
}
