/*
 * Holds a single invoice image URL string.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceTicketDetailBean {
    public String invoiceImageUrl;
}
