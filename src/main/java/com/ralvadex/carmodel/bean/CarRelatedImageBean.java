/*
 * Describes one picture of a series' album with every field held as a String: ids for the photo,
 * album, group, model, style and colours, plus the photo's address, index, proportion, album type,
 * model and style names and year. Because even numeric-looking values such as photoIndex and
 * carYear are text, any ordering or arithmetic needs parsing, and the caller must handle a null or
 * non-numeric value.
 */
package com.ralvadex.carmodel.bean;

/**
 * A picture of a series' album.
 */
public class CarRelatedImageBean {
    private String photoId;
    private String photoUrl;
    /**
     * Text, so ordering by it is lexical: "12" sorts before "3" unless parsed first.
     */
    private String photoIndex;
    /**
     * Kept as given; its format is not checked here.
     */
    private String proportion;
    private String albumId;
    /**
     * albumType is a String here but an int in CarRelatedVRBean, so comparing the two needs a
     * conversion.
     */
    private String albumType;
    private String groupId;
    private String modelId;
    private String modelName;
    private String styleId;
    private String styleName;
    private String carYear;
    private String colorId;
    private String innerColorId;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoIndex() {
        return photoIndex;
    }

    public void setPhotoIndex(String photoIndex) {
        this.photoIndex = photoIndex;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getInnerColorId() {
        return innerColorId;
    }

    public void setInnerColorId(String innerColorId) {
        this.innerColorId = innerColorId;
    }
}
