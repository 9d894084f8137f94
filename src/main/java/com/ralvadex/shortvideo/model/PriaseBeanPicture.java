/*
 * Innermost layer, holding the ad image URL string.
 */
package com.ralvadex.shortvideo.model;

public class PriaseBeanPicture extends BaseInternationBean {
    public String smallVideoAdImageUrl;
}
