package com.ralvadex.news.model;

/**
 * One operation entry of the home header: a shortcut icon, the banner or the header background.
 */
public class TangDouBean {
    private String title;
    private String image;
    private String marker;
    private String button;
    private String urlschema;
    /**
     * "1" when the header drawn over this background uses white text.
     */
    private int isWhite;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getMarker() {
        return marker;
    }

    public String getButton() {
        return button;
    }

    public String getUrlschema() {
        return urlschema;
    }

    public int getIsWhite() {
        return isWhite;
    }
}
