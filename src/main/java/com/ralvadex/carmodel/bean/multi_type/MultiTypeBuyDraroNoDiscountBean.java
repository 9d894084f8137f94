/*
 * Four String fields with accessors and no logic, each null until set.
 */
package com.ralvadex.carmodel.bean.multi_type;

/**
 * The loan offer of the buy-car head: down and monthly payment.
 */
public class MultiTypeBuyDraroNoDiscountBean {
    private String title;
    /**
     * Both payments are kept as Strings; arithmetic on them needs parsing first, and the class
     * does none.
     */
    private String downPayment;
    private String monthPayment;
    /**
     * link is a single String, so the offer has only one target.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public String getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(String monthPayment) {
        this.monthPayment = monthPayment;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
