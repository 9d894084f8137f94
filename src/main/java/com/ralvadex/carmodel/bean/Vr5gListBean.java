/*
 * Holds one VR album entry for a series. Each String getter gives "" for null and each String
 * setter does the same on write, so every String read from it is non-null.
 */
package com.ralvadex.carmodel.bean;

public class Vr5gListBean {

    private int serialId;
    private int albumId;
    private String albumName;
    private String coverUrl;
    private int photoId;
    private String referPrice;
    private String serialName;
    private String vrH5Url;

    /**
     * The int fields default to 0 and pass through their accessors unchanged.
     */
    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName == null ? "" : albumName;
    }

    public void setAlbumName(String albumName) {
        // Because it normalises on write as well as on read, the field holds "" rather than null
        // once this setter runs.
        this.albumName = albumName == null ? "" : albumName;
    }

    public String getCoverUrl() {
        return coverUrl == null ? "" : coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl == null ? "" : coverUrl;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    /**
     * A null referPrice reads as ""; the value is text, so numeric use needs parsing.
     */
    public String getReferPrice() {
        return referPrice == null ? "" : referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice == null ? "" : referPrice;
    }

    public String getSerialName() {
        return serialName == null ? "" : serialName;
    }

    public String getVrH5Url() {
        return vrH5Url == null ? "" : vrH5Url;
    }
}
