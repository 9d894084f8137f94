/*
 * Pairs a numeric picture ID with its path string, with no behavior.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class QaPhoto {

    /**
     * 图片ID
     */
    public int id;
    /**
     * 图片路径
     */
    public String path;
}
