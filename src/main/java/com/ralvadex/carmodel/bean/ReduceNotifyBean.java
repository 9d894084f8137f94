/*
 * Holds one int status in a public field, zero until assigned.
 */
package com.ralvadex.carmodel.bean;

public class ReduceNotifyBean {

    public int status;
}
