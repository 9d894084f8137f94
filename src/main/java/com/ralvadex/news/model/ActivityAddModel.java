/*
 * Carries one server flag, expire, which decides whether the overlay is shown.
 */
package com.ralvadex.news.model;

public class ActivityAddModel {

    /**
     * 0:不显示浮层，1：显示浮层
     */
    public int expire;

}
