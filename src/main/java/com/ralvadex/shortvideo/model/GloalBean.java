/*
 * Pairs an event code and name with a nested GloalBeanOne payload in data.
 */
package com.ralvadex.shortvideo.model;

public class GloalBean {
    public int eventCode;
    public String eventName;
    public GloalBeanOne data;
}
