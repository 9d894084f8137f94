/*
 * Holds one line of a cost breakdown: a name, a description, an integer payment, a chosen flag and
 * an integer state. The no-argument constructor leaves the strings null and the numbers 0.
 */
package com.ralvadex.carmodel.bean;

/**
 * 购车费用计算详情
 */

public class CarCalculatePayDetailBean {
    private String mDetailName;
    private String mDetailDes;
    /**
     * Whole numbers only; fractional amounts must be rounded before they are stored.
     */
    private int mPayment;
    private boolean isChoice;
    private int mState;

    public CarCalculatePayDetailBean() {
    }

    /**
     * Sets all five values at once; the setters can change each one afterwards.
     */
    public CarCalculatePayDetailBean(String detailName, String detailDes, int payment, boolean isChoice, int state) {
        mDetailName = detailName;
        mDetailDes = detailDes;
        mPayment = payment;
        this.isChoice = isChoice;
        mState = state;
    }

    public String getDetailName() {
        return mDetailName;
    }

    public void setDetailName(String detailName) {
        mDetailName = detailName;
    }

    public String getDetailDes() {
        return mDetailDes;
    }

    public void setDetailDes(String detailDes) {
        mDetailDes = detailDes;
    }

    public int getPayment() {
        return mPayment;
    }

    public void setPayment(int payment) {
        mPayment = payment;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }
}
