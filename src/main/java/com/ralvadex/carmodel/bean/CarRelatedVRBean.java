/*
 * Represents one panorama entry with an id, style id, album type, address and image, and fulfils
 * IVRItemBean by returning url from getUrl and image from getImage.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.viewmodel.carmodel.model.IVRItemBean;

/**
 * A panorama of a series.
 */
public class CarRelatedVRBean implements IVRItemBean {
    private String id;
    private String styleId;
    private int albumType;
    private String url;
    /**
     * Has a getter but no setter in this class, so it stays null unless written some other way.
     */
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
