/*
 * Response holder with a result code, a retValue string and the vendorPhone string.
 */
package com.ralvadex.news.model;

/**
 * 描述：车商电话号码
 */
public class VendorPhoneBean {
    public int result;
    public String retValue;
    public String vendorPhone;
}
