/*
 * Response that holds only a numeric code and a message string.
 */
package com.ralvadex.news.model;

public class FavCarModel {
    public int code;
    public String msg;
}
