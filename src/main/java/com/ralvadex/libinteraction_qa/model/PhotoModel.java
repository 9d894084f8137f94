/*
 * Non-serializable photo holder with a URL, an int id and pixel width and height.
 */
package com.ralvadex.libinteraction_qa.model;

public class PhotoModel {
    public String photoUrl;
    public int photoId;
    public int photoHeight;
    public int photoWidth;
    /**
     * The arguments come in the order id, url, width, height, which is not the field order, so
     * callers must pass width before height.
     */
    public PhotoModel(int photoId, String photoUrl,int photoWidth,int photoHeight){
        this.photoUrl = photoUrl;
        this.photoId = photoId;
        this.photoWidth = photoWidth;
        this.photoHeight = photoHeight;
    }
}
