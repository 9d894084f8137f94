/*
 * Holds text content, a logo, an h5Url, and an applet id and URL.
 */
package com.ralvadex.carmodel.bean;

public class CarCalculatorInfoShareBean {

    public String AppletUrl;
    public String AppletId;
    public String content;
    public String logo;
    public String h5Url;
}
