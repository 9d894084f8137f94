/*
 * Read-only entry with a show flag, an image and a link schema; it has no setters, so the fields
 * are only filled directly.
 */
package com.ralvadex.carmodel.bean;

public class ChoiceCarBean {
    private boolean showFlag;
    private String image;
    private String urlSchema;

    public String getImage() {
        return image==null?"":image;
    }

    /**
     * Both string getters return "" when the field is null.
     */
    public String getUrlschema() {
        return urlSchema==null?"":urlSchema;
    }

    public boolean isShowFlag() {
        return showFlag;
    }
}
