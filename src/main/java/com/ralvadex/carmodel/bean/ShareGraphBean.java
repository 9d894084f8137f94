/*
 * Holds one share url string in a public field, null until assigned.
 */
package com.ralvadex.carmodel.bean;

public class ShareGraphBean {

    public String shareUrl;
}
