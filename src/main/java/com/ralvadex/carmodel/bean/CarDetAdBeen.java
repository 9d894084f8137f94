/*
 * Describes one ad: its type, animation JSON, image URL and link URL.
 */
package com.ralvadex.carmodel.bean;

public class CarDetAdBeen {

    public String adType;
    public String adAnimationJson;
    public String adImageUrl;
    public String adUrl;
}
