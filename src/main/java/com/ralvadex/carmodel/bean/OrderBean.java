/*
 * Plain public fields for an order: its id, a url and a message text.
 */
package com.ralvadex.carmodel.bean;

public class OrderBean {
    public String orderId;
    public String orderUrl;
    public String message;
}
