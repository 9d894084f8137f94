package com.ralvadex.carmodel.bean;

/**
 * An advertised car of a group.
 */
public class CarDetAdBeenNew {
    public String adType;
    public String adImageUrl;
    public String adUrl;
}
